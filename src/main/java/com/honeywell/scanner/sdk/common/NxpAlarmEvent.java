package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * The reader reported an NXP EAS alarm.
 */
public class NxpAlarmEvent extends EventObject {
    public NxpAlarmEvent(Object source) {
        super(source);
    }
}
