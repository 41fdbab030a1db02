package o;

/**
 * A message waiting to be sent, with the token that tracks its delivery.
 */
public final class PendingMessage {
    public final WireMessage message;
    public final DeliveryToken token;

    public PendingMessage(WireMessage message, DeliveryToken token) {
        this.message = message;
        this.token = token;
    }
}
