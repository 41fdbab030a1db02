package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * The reader connection changed state (BRIReader.ConnectionStates).
 */
public class ConnectionStateEvent extends EventObject {
    private final int connectionState;

    public ConnectionStateEvent(Object source, int connectionState) {
        super(source);
        this.connectionState = connectionState;
    }

    public int getConnectionState() {
        return connectionState;
    }
}
