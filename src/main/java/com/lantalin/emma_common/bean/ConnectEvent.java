package com.lantalin.emma_common.bean;

/**
 * Has no fields; posted once the watch is connected.
 */
public class ConnectEvent {
}
