package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * A radio duty-cycle event: the time left.
 */
public class RadioEvent extends EventObject {
    private final int timeLeft;

    public RadioEvent(Object source, int timeLeft) {
        super(source);
        this.timeLeft = timeLeft;
    }

    public int getTimeLeft() {
        return timeLeft;
    }
}
