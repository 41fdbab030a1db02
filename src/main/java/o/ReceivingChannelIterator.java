package o;

/** The iterator a ReceivingChannel channel gives out (kotlinx's ChannelIterator). */
public interface ReceivingChannelIterator<E> {
}
