package app;

/**
 * Client without a connection whose fixed message reports calls it cannot serve.
 */
public class ConnectionlessApiClient extends ApiClient {
    private final String errorMessage;

    // The argument is ignored; the message is always the same.
    public ConnectionlessApiClient(String str) {
        this.errorMessage = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }
}
