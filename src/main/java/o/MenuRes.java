package o;

/** A typed part of a TransportSendRequest value. */
public interface MenuRes<T> {
}
