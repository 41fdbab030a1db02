/*
 * VT100 terminal connection built on the base connection's raw input. open feeds that input
 * through a reader thread into a buffered stream and writes output through a session sink.
 * disconnect closes both streams before the base disconnect, so it expects open to have run.
 */
package app;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Vt100Session extends TerminalConnection {

    private InputStream input = null;
    private OutputStream output = null;

    public Vt100Session() {
        super("VT100");
    }

    @Override
    public void open() throws IOException {
        super.open();

        InputStream wrapped = InputStreamWrapper.isEnabled() ? new InputStreamWrapper(this.rawInput) : this.rawInput;
        ThreadedInputStream thread = new ThreadedInputStream(wrapped, this);
        thread.enabled = false;
        // The reader thread runs one priority step above the caller, clamped to
        // Thread.MAX_PRIORITY. As a daemon thread it does not keep the JVM alive.
        int pri = Thread.currentThread().getPriority() + 1;
        if (pri > Thread.MAX_PRIORITY) pri = Thread.MAX_PRIORITY;
        thread.readerThread.setPriority(pri);
        thread.readerThread.setDaemon(true);
        thread.readerThread.start();
        // Buffering sits on top of the thread-fed stream, so callers read from the reader thread's
        // output.
        this.input = new BufferedInputStream(thread);
        this.output = new SessionOutputStream(new SessionSink(this));
    }

    @Override
    public void disconnect() throws IOException {
        this.input.close();
        this.output.close();
        super.disconnect();
    }

    public final OutputStream getOutputStream() {
        return output;
    }

    public final InputStream getInputStream() {
        return input;
    }
}
