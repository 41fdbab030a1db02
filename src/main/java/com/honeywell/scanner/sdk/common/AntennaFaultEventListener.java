package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's AntennaFaultEvents.
 */
public interface AntennaFaultEventListener {
    void receivedAntennaFaultEvent(AntennaFaultEvent event);
}
