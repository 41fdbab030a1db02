package app;

import java.io.IOException;

/**
 * Random access to one open file, read-only or read-write; subclasses supply the size, read and
 * close operations.
 */
public abstract class FileAccessor {
    public final boolean readWrite;

    protected FileAccessor(boolean readWrite) {
        this.readWrite = readWrite;
    }

    protected abstract long sizeImpl() throws IOException;

    protected abstract int readImpl(long fileOffset, byte[] array, int arrayOffset, int byteCount) throws IOException;

    protected abstract void closeImpl() throws IOException;
}
