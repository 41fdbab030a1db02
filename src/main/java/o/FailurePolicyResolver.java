package o;

/**
 * Whether a queue entry is dropped after an upload: a 2xx answer means it arrived, and over HTTP a
 * 4xx answer means the server will never take it. Anything else is kept for a retry.
 */
public final class FailurePolicyResolver {
    public PostRequest.FailurePolicy resolve(HttpResponse response, PostRequest.Protocol protocol) {
        int code = response.statusCode;
        boolean rejected = protocol == PostRequest.Protocol.http && code >= 400 && code < 500;
        return (code >= 200 && code < 300) || rejected ? PostRequest.FailurePolicy.delete : PostRequest.FailurePolicy.keep;
    }
}
