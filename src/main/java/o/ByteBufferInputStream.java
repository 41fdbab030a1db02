/*
 * Wraps a ByteBuffer as an InputStream that reads from the buffer's current position, so every
 * read advances the buffer and available() reports the bytes remaining.
 */
package o;

public final class ByteBufferInputStream extends java.io.InputStream {
    public ByteBufferInputStream(final java.nio.ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    private java.nio.ByteBuffer buffer;

    @Override
    public final int available() {
        return this.buffer.remaining();
    }

    @Override
    public final int read()  {
        if (this.buffer.hasRemaining()) {
            // Masking to 0..255 keeps a byte such as 0xFF from being returned as -1, the
            // end-of-stream value.
            return this.buffer.get() & 0xff;
        }
        return -1;
    }

    @Override
    public final int read(final byte[] array, final int n, final int n2)  {
        if (this.buffer.hasRemaining()) {
            final int min = Math.min(n2, this.buffer.remaining());
            this.buffer.get(array, n, min);
            return min;
        }
        return (-1);
    }
}
