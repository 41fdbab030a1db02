// Stand-in for Honeywell Data Collection (AIDC) SDK TriggerStateChangeEvent: the trigger pressed (true) or released.
package com.honeywell.aidc;

public final class TriggerStateChangeEvent {
    private final boolean state;

    public TriggerStateChangeEvent(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }
}
