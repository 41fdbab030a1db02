package o;

/**
 * Tracks the delivery of one message; internalToken holds its message id.
 */
public class DeliveryToken {
    public final State internalToken = new State();

    public static final class State {
        public int messageId;
    }
}
