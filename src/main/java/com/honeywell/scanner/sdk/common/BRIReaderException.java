package com.honeywell.scanner.sdk.common;

/**
 * A BRIReader call made in the wrong state.
 */
public class BRIReaderException extends BasicReaderException {
    public BRIReaderException(int errorCode) {
        super("BRI reader error " + errorCode, errorCode);
    }
}
