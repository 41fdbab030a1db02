package o;

/**
 * Called with the error once a Task has failed.
 */
public interface FailureCallback {
    void onFailure(Throwable error);
}
