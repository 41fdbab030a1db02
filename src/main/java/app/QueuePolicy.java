package app;

/** Decides whether a queued message is deleted or kept after its send got a response. */
public interface QueuePolicy {
    enum Action { delete, retain }

    enum Protocol { http, ftp }

    Action resolveAction(QueueResponse response, Protocol protocol);
}
