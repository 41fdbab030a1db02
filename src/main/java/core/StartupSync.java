package core;

import o.Logger;

/**
 * Syncs the start-up log lines to disk once start-up has written them.
 */
public final class StartupSync {
    public static void run() {
        Logger.flush();
    }
}
