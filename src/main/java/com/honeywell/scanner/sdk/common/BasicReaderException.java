package com.honeywell.scanner.sdk.common;

/**
 * A failure of the BRI reader library, with its negative error code. Unchecked: close() and open()
 * report it without declaring it.
 */
public class BasicReaderException extends RuntimeException {
    private final int errorCode;

    public BasicReaderException(int errorCode) {
        this("BRI reader error " + errorCode, errorCode, null);
    }

    public BasicReaderException(String message, int errorCode) {
        this(message, errorCode, null);
    }

    public BasicReaderException(String message, int errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
