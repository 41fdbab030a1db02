package app;

import java.io.IOException;
import java.io.OutputStream;

/** The session's raw socket output. */
final class SessionSink extends OutputStream {
    private final TerminalConnection session;

    SessionSink(TerminalConnection session) {
        this.session = session;
    }

    @Override
    public void write(int b) throws IOException {
        session.rawOutput.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        session.rawOutput.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        session.rawOutput.flush();
    }
}
