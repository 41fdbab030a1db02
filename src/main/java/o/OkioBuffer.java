package o;

import java.io.EOFException;

/** A byte buffer: asInterface appends bytes, onConnectionSuspended discards bytes from its head. */
public class OkioBuffer {
    final okio.Buffer buffer = new okio.Buffer();

    public final void asInterface(byte[] data, int offset, int byteCount) {
        this.buffer.write(data, offset, byteCount);
    }

    public final void onConnectionSuspended(long byteCount) {
        try {
            this.buffer.skip(byteCount);
        } catch (EOFException e) {
            throw new IllegalStateException(e);
        }
    }
}
