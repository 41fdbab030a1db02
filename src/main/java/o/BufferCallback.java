package o;

/**
 * Sends a buffered message once the client is connected again.
 */
public interface BufferCallback {
    void publish(PendingMessage message) throws MessagingException;
}
