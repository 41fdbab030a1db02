package app;

import java.io.FilterOutputStream;

import org.apache.commons.net.io.ToNetASCIIOutputStream;

/** Writes to the session with network line ends: each LF goes out as CR LF (commons-net ToNetASCIIOutputStream). */
final class SessionOutputStream extends FilterOutputStream {
    SessionOutputStream(SessionSink sink) {
        super(new ToNetASCIIOutputStream(sink));
    }
}
