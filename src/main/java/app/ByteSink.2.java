/*
 * Chaining byte sink that is also a writable NIO channel: each write returns the sink for
 * chaining, int and long have Le variants, and buffer exposes the underlying buffer.
 */
package app;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends OutputSink, WritableByteChannel {
    ByteSink emit();

    ByteSink write(byte[] bArr);

    ByteSink write(byte[] bArr, int i, int i2);

    ByteSink write(ByteBlock byteString);

    long writeAll(InputSource source);

    ByteSink writeByte(int i);

    ByteSink writeInt(int i);

    ByteSink writeIntLe(int i);

    ByteSink writeLong(long j);

    ByteSink writeLongLe(long j);

    ByteSink writeUtf8(String str);

    SinkBuffer buffer();

    @Override
    void flush();
}
