package com.honeywell.osservice.data;

/**
 * Default texts of the OS-service error codes.
 */
public final class ErrorCode {
    public static String gerDefaultErrorMessage(int code) {
        switch (code) {
            case 10001:
                return "HoneywellOSService not connected";
            case 10002:
                return "Invalid parameter";
            case 10004:
                return "Response format error";
            default:
                return "Error " + code;
        }
    }
}
