package com.honeywell.scanner.sdk.common;

/**
 * A BRI reply could not be parsed; the code says which part failed.
 */
public class BRIParserException extends BasicReaderException {
    public BRIParserException(int errorCode) {
        super("BRI parse error " + errorCode, errorCode);
    }
}
