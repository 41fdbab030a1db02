/*
 * Deprecated single-method interface for writing an object to an OutputGenerator.
 */
package app;

@Deprecated
public interface LegacyValueWriter {
    void write(Object obj, OutputGenerator componentActivity, WriteStack stack, StreamCompression streamCompressionType);
}
