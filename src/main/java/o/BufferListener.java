package o;

/**
 * Listener of a buffer of messages waiting to be sent.
 */
public interface BufferListener {
}
