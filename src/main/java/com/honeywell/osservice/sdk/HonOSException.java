package com.honeywell.osservice.sdk;

/**
 * A failed OS-service call: 10001 not connected, 10002 bad argument, 10004 bad response, or the
 * service's own error code.
 */
public class HonOSException extends Exception {
    private final int errorCode;

    public HonOSException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
