package common;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Main-thread handler of the status screens' periodic refreshes, one runnable per owner. */
public final class StatusHandler extends Handler {
    public final Map<Object, Runnable> updaters = new HashMap<>();

    public StatusHandler() {
        super(Looper.getMainLooper());
    }
}
