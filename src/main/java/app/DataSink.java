/*
 * Sink that takes bytes from an okio Buffer, with flush, close and an okio Timeout.
 */
package app;

import java.io.Closeable;
import java.io.Flushable;

public interface DataSink extends Closeable, Flushable {
    void write(okio.Buffer runnable, long byteCount);

    @Override
    void close();

    @Override
    void flush();

    okio.Timeout deadline();
}
