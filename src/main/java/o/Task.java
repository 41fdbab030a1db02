package o;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's asynchronous result. It completes once, with a result or an error; callbacks added
 * before completion run when it completes, callbacks added afterwards run at once.
 */
public class Task<T> {
    private boolean done;
    private T result;
    private Throwable error;
    private final List<SuccessCallback> successCallbacks = new ArrayList<>();
    private final List<FailureCallback> failureCallbacks = new ArrayList<>();

    public Task<T> onSuccess(SuccessCallback callback) {
        synchronized (this) {
            if (!done) {
                successCallbacks.add(callback);
                return this;
            }
        }
        if (error == null) {
            callback.onSuccess(result);
        }
        return this;
    }

    public Task<T> onFailure(FailureCallback callback) {
        synchronized (this) {
            if (!done) {
                failureCallbacks.add(callback);
                return this;
            }
        }
        if (error != null) {
            callback.onFailure(error);
        }
        return this;
    }

    public void complete(T value) {
        synchronized (this) {
            if (done) return;
            result = value;
            done = true;
        }
        for (SuccessCallback callback : successCallbacks) {
            callback.onSuccess(value);
        }
    }

    public void fail(Throwable th) {
        synchronized (this) {
            if (done) return;
            error = th;
            done = true;
        }
        for (FailureCallback callback : failureCallbacks) {
            callback.onFailure(th);
        }
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized T getResult() {
        return result;
    }
}
