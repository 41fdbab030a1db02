package o;

/**
 * Called with a Task once it has completed.
 */
public interface TaskListener<T> {
    void onComplete(T task);
}
