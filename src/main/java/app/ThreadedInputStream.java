package app;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import o.Logger;

/** Reads a session's input on its own thread into a pipe, so the socket is drained while the reader is busy. */
final class ThreadedInputStream extends PipedInputStream {
    final Thread readerThread;
    /** Set once this stream is closed, which stops the reader; the session clears it before starting the reader. */
    volatile boolean enabled;

    ThreadedInputStream(InputStream source, TerminalConnection session) throws IOException {
        super(4096);
        PipedOutputStream pipe = new PipedOutputStream(this);
        readerThread = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try (PipedOutputStream out = pipe) {
                for (int n; !enabled && (n = source.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Logger.debug(session.terminalType + " session reader stopped: " + e.getMessage());
            }
        }, session.terminalType + " reader");
    }

    @Override
    public void close() throws IOException {
        enabled = true;
        super.close();
    }
}
