/*
 * Empty class; an instance carries nothing beyond its type.
 */
package com.lantalin.emma_common.bean;

public class ScanQrCodeEvent {
}
