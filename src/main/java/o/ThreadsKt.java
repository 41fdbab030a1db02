/*
 * Wraps the given block in a ThreadsKtWorker thread, starts it at once and returns the running
 * thread.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class ThreadsKt {

    public static Thread startThread(boolean flag1, boolean flag2, ClassLoader classLoader, String name, int value, Function0 block, int flags, Object extra) {
        // The block is checked before any thread is created.
        NullChecks.check(block, "");
        Thread thread = new ThreadsKtWorker(block);
        thread.start();
        return thread;
    }

}
