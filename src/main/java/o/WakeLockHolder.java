package o;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake for a while, so a service start handed over from a receiver completes.
 */
public final class WakeLockHolder {
    private final PowerManager.WakeLock wakeLock;

    public WakeLockHolder(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "evolve:WakeLockHolder");
    }

    /**
     * The lock releases itself after the given number of seconds.
     */
    public void acquire(int seconds) {
        wakeLock.acquire(seconds * 1000L);
    }
}
