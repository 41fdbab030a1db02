package o;

/**
 * Held by TimestampedLogWriter; nothing reads it.
 */
public final class MessageBuffer {
}
