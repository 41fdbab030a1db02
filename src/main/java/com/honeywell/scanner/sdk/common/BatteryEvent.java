package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * A battery event: 1, 2 or 3 by its text, 0 otherwise, and the event text.
 */
public class BatteryEvent extends EventObject {
    private final int batteryEvent;
    private final String eventString;

    public BatteryEvent(Object source, int batteryEvent, String eventString) {
        super(source);
        this.batteryEvent = batteryEvent;
        this.eventString = eventString;
    }

    public int getBatteryEvent() {
        return batteryEvent;
    }

    public String getEventString() {
        return eventString;
    }
}
