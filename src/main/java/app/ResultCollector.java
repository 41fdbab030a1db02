/*
 * Gathers one ConnectionResult and one string for each API key, and reports once every key has
 * answered. The constructor puts a null result for each key and sets pending to the key count.
 * Each onResult fills a slot and decrements pending. At zero, the callback gets an
 * AvailabilityException built from all results if any failed, and otherwise the map of strings.
 */
package app;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.ApiKey;

import java.util.Set;

public final class ResultCollector {
    private androidx.collection.ArrayMap strings;
    private boolean hasFailure;
    private int pending;
    private ResultListener callback;
    private androidx.collection.ArrayMap results;

    /** Waits for a result for each of keys, then reports to callback. */
    public ResultCollector(Iterable<ApiKey> keys, ResultListener callback) {
        this.strings = new androidx.collection.ArrayMap();
        this.results = new androidx.collection.ArrayMap();
        for (ApiKey key : keys) {
            this.results.put(key, null);
        }
        // Duplicate keys collapse into one map entry, so pending counts distinct keys. With no
        // keys, pending starts at 0 and the constructor makes no callback.
        this.pending = this.results.size();
        this.callback = callback;
    }

    public final Set keys() {
        return this.results.keySet();
    }

    public final void onResult(ApiKey resultKey, ConnectionResult connectionResult, String str) {
        this.results.put(resultKey, connectionResult);
        this.strings.put(resultKey, str);
        // pending drops on every call, whether or not the key was already answered, so the count
        // assumes one call per key.
        this.pending--;
        if (!connectionResult.isSuccess()) {
            // Once set, hasFailure stays true. A single failed result makes the final report an
            // exception even if later ones succeed.
            this.hasFailure = true;
        }
        // Example: with two keys, the first call leaves pending at 1 and reports nothing. The
        // second call reaches 0 and triggers the single callback.
        if (this.pending == 0) {
            if (this.hasFailure) {
                AvailabilityException failure = new AvailabilityException(this.results);
                this.callback.onComplete(failure);
                return;
            }
            this.callback.onComplete(this.strings);
        }
    }
}
