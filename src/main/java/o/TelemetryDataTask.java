/*
 * Holds one TelemetryData record; read passes it to the service returned by the client's dd_() and
 * then completes the task source with null.
 */
package o;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryDataTask implements setupButtons {
    public final TelemetryData telemetryData;

    public TelemetryDataTask(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void read(Object client, Object taskSource) {
        TelemetryData data = this.telemetryData;
        // Both arguments are cast to concrete types, so non-null values of other types throw
        // ClassCastException.
        supportInvalidateOptionsMenu service = (supportInvalidateOptionsMenu) client;
        setSupportButtonTintMode result = (setSupportButtonTintMode) taskSource;
        int i = setTheme.asInterface;
        ((setSupportProgressBarIndeterminate) service.dd_()).RemoteActionCompatParcelizer(data);
        // Reached only if the call above returns normally, so a throw leaves the task source
        // unfinished.
        result.onTransact((Object) null);
    }
}
