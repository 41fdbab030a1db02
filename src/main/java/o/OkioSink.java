package o;

import java.io.Closeable;
import java.io.Flushable;

/** A byte sink: asInterface takes j bytes from a buffer. */
public interface OkioSink extends Closeable, Flushable {
    SinkTimeout read();

    void asInterface(OkioBuffer listener, long j);

    void close();

    void flush();
}
