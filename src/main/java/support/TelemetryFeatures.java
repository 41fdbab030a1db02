/*
 * Holds the CLIENT_TELEMETRY Feature and a one-element array that contains that same instance.
 */
package support;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1);
    public static final Feature[] clientTelemetryFeatures = {clientTelemetryFeature};
}
