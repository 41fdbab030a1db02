package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * A GPIO trigger of the reader fired: its name and the GPIO state.
 */
public class TriggerEvent extends EventObject {
    private final String triggerName;
    private final int gpioState;

    public TriggerEvent(Object source, String triggerName, int gpioState) {
        super(source);
        this.triggerName = triggerName;
        this.gpioState = gpioState;
    }

    public String getTriggerName() {
        return triggerName;
    }

    public int getGpioState() {
        return gpioState;
    }
}
