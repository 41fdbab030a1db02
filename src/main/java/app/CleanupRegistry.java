package app;

/** The contract of a registered cleanup. */
public final class CleanupRegistry {
    private CleanupRegistry() {
    }

    /** Runs its cleanup once, when its object is gone. */
    public interface Cleanable {
        void clean();
    }
}
