package com.honeywell.osservice.sdk;

/**
 * Result of creating a manager: the bound manager, or the error text.
 */
public interface CreateListener<T> {
    void onCreate(T instance);

    void onError(String error);
}
