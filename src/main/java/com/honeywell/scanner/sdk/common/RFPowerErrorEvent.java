package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * The reader reported an RF power error code.
 */
public class RFPowerErrorEvent extends EventObject {
    private final int errorCode;

    public RFPowerErrorEvent(Object source, int errorCode) {
        super(source);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
