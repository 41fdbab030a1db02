package o;

/**
 * Status code and body text of one HTTP(S) request.
 */
public final class HttpResponse {
    public int statusCode;
    public String body;
}
