package app;

/**
 * Stack of values being written, passed along to a LegacyValueWriter.
 */
public interface WriteStack {
}
