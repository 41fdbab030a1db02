/*
 * File accessor backed by a RandomAccessFile. Size, positioned reads and close all synchronize on
 * the instance, because seek and read share one file pointer, and a read from another thread in
 * between would move it.
 */
package app;

import java.io.IOException;
import java.io.RandomAccessFile;
import o.NullChecks;

public final class DefaultFileSystem extends FileAccessor {
    private final RandomAccessFile file;

    public DefaultFileSystem(RandomAccessFile randomAccessFile) {
        super(false);
        NullChecks.checkNotNullArgument(randomAccessFile, "");
        this.file = randomAccessFile;
    }

    @Override // app.FileAccessor
    protected final long sizeImpl() throws IOException {
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    @Override // app.FileAccessor
    protected final int readImpl(long fileOffset, byte[] array, int arrayOffset, int byteCount) {
        try {
            synchronized (this) {
                NullChecks.checkNotNullArgument(array, "");
                this.file.seek(fileOffset);
                int bytesRead = 0;
                while (bytesRead < byteCount) {
                    int result = this.file.read(array, arrayOffset + bytesRead, byteCount - bytesRead);
                    if (result != -1) {
                        bytesRead += result;
                        continue;
                    }
                    // end of file before anything was read
                    if (bytesRead == 0) {
                        return -1;
                    }
                    break;
                }
                return bytesRead;
            }
        } catch (Throwable thrown) {
            // Checked IOExceptions from seek or read go out unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.FileAccessor
    protected final void closeImpl() throws IOException {
        synchronized (this) {
            this.file.close();
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
