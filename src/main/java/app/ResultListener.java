package app;

/** Receives the collected results once, or the failure when any result failed. */
public interface ResultListener {
    void onComplete(Object result);
}
