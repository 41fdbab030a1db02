package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * A trigger action of the reader: the trigger and the application it names.
 */
public class TriggerActionEvent extends EventObject {
    private final String triggerEvent;
    private final String applicationName;

    public TriggerActionEvent(Object source, String triggerEvent, String applicationName) {
        super(source);
        this.triggerEvent = triggerEvent;
        this.applicationName = applicationName;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    public String getApplicationName() {
        return applicationName;
    }
}
