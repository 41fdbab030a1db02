package o;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Writes varints into a buffer that goes to output whenever it fills and on flushBuffer. */
public final class CodedOutput {
    public final OutputStream output;
    private final byte[] buffer;
    private int position;

    public CodedOutput(OutputStream output, byte[] buffer) {
        this.output = output;
        this.buffer = buffer;
    }

    /** Bytes the unsigned varint of value takes: 7 bits a byte, 1 to 5. */
    public static int computeVarintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    private void writeByte(int b) {
        if (position == buffer.length) {
            flushBuffer();
        }
        buffer[position++] = (byte) b;
    }

    public void flushBuffer() {
        try {
            output.write(buffer, 0, position);
            position = 0;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
