package com.lantalin.emma_common.bean;

/**
 * Asks the home watch card to connect the watch again; carries the watch's MAC and name.
 */
public class AgainWatchEvent {
    String mac;
    String name;

    public AgainWatchEvent(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }
}
