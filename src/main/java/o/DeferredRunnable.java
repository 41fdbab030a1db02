/*
 * Adapts a DeferredTarget to Runnable: each run calls onReady(true) on the target given at
 * construction.
 */
package o;

public final class DeferredRunnable implements Runnable {
    private DeferredTarget target;

    @Override
    public final void run() {
        target.onReady(true);
    }

    public DeferredRunnable(DeferredTarget target) {
        this.target = target;
    }
}
