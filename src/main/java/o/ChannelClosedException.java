package o;

/** Thrown to a sender when the channel was closed without a cause (kotlinx's ClosedSendChannelException). */
public class ChannelClosedException extends IllegalStateException {
    public ChannelClosedException(String message) {
        super(message);
    }
}
