package o;

/** The marker a closed channel leaves in its queue, with the cause it was closed with (null for a plain close). */
public class ClosedChannel<E> {
    public final Throwable cause;

    public ClosedChannel(Throwable cause) {
        this.cause = cause;
    }
}
