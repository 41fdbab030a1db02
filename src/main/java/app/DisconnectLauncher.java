package app;

import o.Task;

/**
 * Runs its body on a background thread as a Task: it completes when the body returns and fails
 * with what the body throws.
 */
public final class DisconnectLauncher<T> extends Task<T> {
    public DisconnectLauncher(Object parent, Runnable body, int mask, Object marker) {
        new Thread(() -> {
            try {
                body.run();
                complete(null);
            } catch (Throwable th) {
                fail(th);
            }
        }, "DisconnectLauncher").start();
    }
}
