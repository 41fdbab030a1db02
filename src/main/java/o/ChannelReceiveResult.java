package o;

/** The result of a channel receive attempt (kotlinx's ChannelResult), as ReceivingChannel hands it on. */
public interface ChannelReceiveResult<E> {
}
