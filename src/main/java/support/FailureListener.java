/*
 * Callback that receives the Exception passed to onFailure.
 */
package support;

public interface FailureListener {
    void onFailure(Exception exc);
}
