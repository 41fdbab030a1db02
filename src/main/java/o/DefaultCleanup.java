package o;

/**
 * Cleanup with nothing to release, for the cleaner's own reference.
 */
final class DefaultCleanup implements Runnable {
    static final DefaultCleanup INSTANCE = new DefaultCleanup();

    @Override
    public void run() {
    }
}
