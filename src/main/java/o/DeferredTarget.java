package o;

/** Told when deferred work may go on. */
public interface DeferredTarget {
    void onReady(boolean ready);
}
