package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * One reader event, a reusable node of EventQueue. ReadProcessor fills eventType and copies the
 * event's text (trigger name, tag, DCE or event data) into triggerName.
 */
public class BasicReaderEvent extends EventObject {
    public int eventType;
    public int dceEventType;
    public int gpioState;
    public int radioDutyCycleTimeleft;
    public byte[] triggerName = new byte[1024];
    public int triggerNameLen;

    public BasicReaderEvent(Object source) {
        super(source);
    }

    public void clear() {
        eventType = 0;
        dceEventType = 0;
        gpioState = 0;
        radioDutyCycleTimeleft = 0;
        triggerNameLen = 0;
    }

    public int getEventType() {
        return eventType;
    }

    public int getDCEEventType() {
        return dceEventType;
    }

    public int getGpioState() {
        return gpioState;
    }

    public int getRadioDutyCycleTimeleft() {
        return radioDutyCycleTimeleft;
    }

    public String getTriggerNameString() {
        return new String(triggerName, 0, triggerNameLen);
    }

    public byte[] getTagData() {
        return triggerName;
    }

    public int getTagDataLen() {
        return triggerNameLen;
    }

    public byte[] getDCEData() {
        return triggerName;
    }

    public int getDCEDataLen() {
        return triggerNameLen;
    }

    public byte[] getEventData() {
        return triggerName;
    }

    public int getEventDataLen() {
        return triggerNameLen;
    }
}
