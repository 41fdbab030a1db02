package o;

import java.io.IOException;

/** A sink for bytes (the shrinker's names): read writes the first length bytes, asInterface closes. */
public interface ByteChunkSink {
    void asBinder();

    void asInterface() throws IOException;

    void read(byte[] bytes, int length) throws IOException;
}
