package com.honeywell.osservice.sdk;

/**
 * Result of binding the OS service: ready, or the error text.
 */
public interface StatusListener {
    void onReady();

    void onError(String error);
}
