/*
 * Contract for writing byte arrays at a long position and for flushing.
 */
package o;

public interface DataSink {

    void write(long position, byte[] data) throws Throwable;

    void flush();
}
