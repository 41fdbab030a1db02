package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * The reader reported an antenna fault code.
 */
public class AntennaFaultEvent extends EventObject {
    private final int errorCode;

    public AntennaFaultEvent(Object source, int errorCode) {
        super(source);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
