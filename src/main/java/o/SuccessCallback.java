package o;

/**
 * Called with the result once a Task has completed successfully.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
