package app;

/**
 * A reference queued for cleanup; clean releases what it tracks.
 */
public interface TrackedReference {
    void clean();
}
