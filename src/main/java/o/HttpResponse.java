package o;

/**
 * Status code and body text of one HTTP(S) request, or status and reason of one FTP/SFTP upload.
 */
public final class HttpResponse {
    public int statusCode;
    public String body;

    public HttpResponse() {
    }

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
