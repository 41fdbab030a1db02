package com.honeywell.osservice.sdk;

import java.util.concurrent.TimeUnit;

/**
 * The pending result of a call to the OS service.
 */
public interface OSSDKFuture<V> {
    V getResult() throws HonOSException;

    V getResult(long timeout, TimeUnit unit) throws HonOSException;

    boolean isCanceled();

    boolean cancel();
}
