/*
 * Reads milliseconds from SystemClock.elapsedRealtime, which counts time since boot, including
 * deep sleep.
 */
package o;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements MillisClock {
    public ElapsedRealtimeClock() {
    }

    @Override
    public final long asBinder() {
        return SystemClock.elapsedRealtime();
    }
}
