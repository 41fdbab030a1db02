package o;

/** The iterator a ViewTransition channel gives out (kotlinx's ChannelIterator). */
public interface ViewTransitionIterator<E> {
}
