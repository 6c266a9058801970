package com.lantalin.emma_common.wifi5g;

/**
 * Kind of network the device is connected through, as reported to BaseActivity.onNetConnected.
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE
}
