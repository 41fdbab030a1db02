/*
 * Collects written bytes in a 64 KiB array and passes them to the wrapped sink in larger chunks.
 * flush and close first push out any held bytes, then forward the call to the wrapped sink.
 */
package o;

import app.ByteSink;

import java.io.IOException;

public final class BufferedByteSink implements ByteSink {
    private final byte[] buffer;
    private int bufferedCount;
    private final ByteSink delegate;

    public BufferedByteSink(ByteSink delegate) {
        this.delegate = delegate;
        this.buffer = new byte[65536];
        this.bufferedCount = 0;
    }

    @Override
    public final void write(byte[] source, int count) throws IOException {
        int i = this.bufferedCount;
        // Held bytes go out first when the new block won't fit: with 60000 held and count 10000,
        // only 5536 are free.
        if (i > 0 && 65536 - i < count) {
            this.delegate.write(this.buffer, i);
            this.bufferedCount = 0;
        }
        // Blocks bigger than the array skip it, but only after the held bytes, so byte order is
        // kept.
        if (65536 < count) {
            this.delegate.write(source, count);
            return;
        }
        System.arraycopy(source, 0, this.buffer, this.bufferedCount, count);
        this.bufferedCount += count;
    }

    @Override
    public final void flush() throws IOException {
        int i = this.bufferedCount;
        if (i > 0) {
            this.delegate.write(this.buffer, i);
            this.bufferedCount = 0;
        }
        this.delegate.flush();
    }

    @Override
    public final void close() throws IOException {
        int i = this.bufferedCount;
        if (i > 0) {
            this.delegate.write(this.buffer, i);
        }
        this.delegate.close();
    }
}
