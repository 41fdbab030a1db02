package o;

/**
 * How many messages may wait while disconnected, and whether the oldest is dropped when full.
 */
public class BufferOptions {
    public int bufferSize = 5000;
    public boolean deleteOldest;
}
