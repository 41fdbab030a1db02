package app;

/**
 * Compression setting of an output stream.
 */
public interface StreamCompression {
}
