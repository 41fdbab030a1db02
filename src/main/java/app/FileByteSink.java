/*
 * Writes bytes to a file output stream, appending each buffer at the file's current end while
 * holding an exclusive channel lock. flush does nothing, and close closes the stream.
 */
package app;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class FileByteSink implements ByteSink {
    private final FileOutputStream stream;

    @Override // app.ByteSink
    public final void flush() {
    }

    @Override // app.ByteSink
    public final void write(byte[] data, int length) throws IOException {
        // append to the end of the file while holding an exclusive lock
        FileChannel channel = this.stream.getChannel();
        FileLock lock = channel.lock();
        try {
            // Seeking to size() inside the lock places each write at the end, even if the file
            // grew since the last write; the finally releases the lock when the write throws.
            channel.position(channel.size());
            this.stream.write(data, 0, length);
        } finally {
            lock.release();
        }
    }

    public FileByteSink(FileOutputStream fileOutputStream) {
        this.stream = fileOutputStream;
    }

    @Override // app.ByteSink
    public final void close() throws IOException {
        this.stream.close();
    }
}
