/*
 * Exception built from a map of API keys to ConnectionResults. Its message lists each API name
 * with its result and starts by saying whether none or only some of the queried APIs are
 * available.
 */
package o;

import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AvailabilityException extends Exception {
    private final androidx.collection.ArrayMap map;

    public AvailabilityException(androidx.collection.ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public final String getMessage() {
        List parts = new ArrayList();
        // Starts true, so an empty map reports "None of the queried APIs are available." with
        // nothing after it.
        boolean allUnavailable = true;
        for (TelemetryOptions apiKey : (Set<TelemetryOptions>) this.map.keySet()) {
            ConnectionResult connectionResult = (ConnectionResult) this.map.get(apiKey);
            // A key that maps to no result stops message building with a NullPointerException.
            if (connectionResult == null) {
                throw new NullPointerException("null reference");
            }
            // a zero code marks an available API
            allUnavailable &= connectionResult.read != 0;
            String apiName = apiKey.api.name;
            String resultText = String.valueOf(connectionResult);
            parts.add(new StringBuilder().append(apiName).append(": ").append(resultText).toString());
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Example: results with codes 2 and 7 give "None…", while codes 0 and 7 give "Some…",
        // because one zero code clears the flag.
        if (allUnavailable) {
            stringBuilder.append("None of the queried APIs are available. ");
        } else {
            stringBuilder.append("Some of the queried APIs are unavailable. ");
        }
        return stringBuilder.append(TextUtils.join("; ", parts)).toString();
    }
}
