package core;

import android.content.Context;

import o.Logger;

/**
 * Last steps when the app terminates: the log is synced to disk.
 */
public final class ShutdownTasks {
    public static void run(Context context) {
        Logger.info("Evolve agent stopped");
        Logger.flush();
    }
}
