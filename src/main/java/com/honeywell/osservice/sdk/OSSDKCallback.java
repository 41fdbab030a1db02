package com.honeywell.osservice.sdk;

import android.os.Bundle;

/**
 * Receives each result Bundle of an asynchronous call; "status" is "inProgress" until the last.
 */
public interface OSSDKCallback {
    void onResult(Bundle result);
}
