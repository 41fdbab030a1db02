package app;

/** The response code a server gave to a queued message's send. */
public final class QueueResponse {
    public final int code;

    public QueueResponse(int code) {
        this.code = code;
    }
}
