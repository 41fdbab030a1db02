package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * The reader reset.
 */
public class ReaderResetEvent extends EventObject {
    public ReaderResetEvent(Object source) {
        super(source);
    }
}
