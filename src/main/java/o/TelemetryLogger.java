/*
 * Rate-limited sender of telemetry records, using a client created from the "mlkit:vision" string.
 * create builds an instance for a context. logEvent wraps its four arguments in one
 * MethodInvocation inside a TelemetryData and sends it. lastLogTimeMs is the only shared state: it
 * is read under the instance lock and written by the listener that is attached to the send.
 */
package o;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class TelemetryLogger
{
    private final AtomicLong lastLogTimeMs;
    private final onTitleChanged telemetryClient;
    
    TelemetryLogger(final Context context, final String s) {
        super();
        // -1 means nothing has been sent yet, so the first logEvent always sends.
        this.lastLogTimeMs = new AtomicLong(-1L);
        this.telemetryClient = setSupportActionBar.asInterface(context, onSupportNavigateUp.asInterface().RemoteActionCompatParcelizer("mlkit:vision").onTransact());
    }
    
    public static TelemetryLogger create(final Context context) {
        return new TelemetryLogger(context, "mlkit:vision");
    }
    
    // Sends at most one telemetry record per 30 minutes; the timestamp is only updated once a send succeeds
    public final void logEvent(final int n, final int n2, final long n3, final long n4) {
        synchronized (this) {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.lastLogTimeMs.get() != -1L) {
                // With a last success at 1,000,000 ms, a call at 2,800,000 ms gives a gap of
                // exactly 1,800,000 ms, equal to 30 minutes, so it is skipped; a call at 2,800,001
                // ms sends.
                if (elapsedRealtime - this.lastLogTimeMs.get() <= TimeUnit.MINUTES.toMillis(30L)) {
                    return;
                }
            }
            // The stored time is the elapsedRealtime read before the send began, not the time the
            // send finished. The record's other MethodInvocation slots are fixed at 0 or null.
            this.telemetryClient.RemoteActionCompatParcelizer(new TelemetryData(0, Arrays.asList(new MethodInvocation(n, n2, 0, n3, n4, null, null, 0)))).onTransact((AppCompatButtonInspectionCompanion) e -> this.lastLogTimeMs.set(elapsedRealtime));
        }
    }
}
