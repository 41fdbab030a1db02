package o;

/**
 * The transfer kinds and the two outcomes of a failed upload for its queue entry.
 */
public final class PostRequest {
    public enum Protocol { http, ftp }

    public enum FailurePolicy { delete, keep }
}
