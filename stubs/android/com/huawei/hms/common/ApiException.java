// Stand-in of service Huawei HMS Core (not on this host): the error an HMS call fails with.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
