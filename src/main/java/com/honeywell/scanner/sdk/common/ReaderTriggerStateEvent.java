package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * The reader trigger was pulled (1) or released (0).
 */
public class ReaderTriggerStateEvent extends EventObject {
    private final int triggerState;

    public ReaderTriggerStateEvent(Object source, int triggerState) {
        super(source);
        this.triggerState = triggerState;
    }

    public int getTriggerState() {
        return triggerState;
    }
}
