package com.lantalin.emma_common.bean;

/**
 * Has no fields; posted after the doctor's profile was saved, so the settings are loaded again.
 */
public class ChangeUserInfoEvent {
}
