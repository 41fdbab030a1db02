/*
 * Static factories that wrap plain InputStream, OutputStream, socket and file streams in this
 * code's DataSource and DataSink types. For sockets, one SocketTimeout object is shared by the
 * inner stream adapter and the outer watchdog wrapper. A file source uses IoTimeout.NONE, and a
 * plain input-stream source gets a new IoTimeout. Each factory checks its argument with NullChecks
 * before building anything.
 */
package app;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.logging.Logger;

public final class StreamIo {
    /**
     * Shared logger, created once when the class loads.
     */
    private static final Logger LOGGER = Logger.getLogger("okio.Okio");

    public static final Logger logger() {
        return LOGGER;
    }

    public static final DataSource fromInputStream(InputStream inputStream) {
        NullChecks.checkParameter(inputStream, "");
        return (DataSource) new InputStreamSource(inputStream, new IoTimeout());
    }

    public static final DataSink sinkOf(Socket socket) throws IOException {
        NullChecks.checkParameter(socket, "");
        // The same SocketTimeout object goes to both the stream adapter and the watchdog wrapper.
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        NullChecks.checkValue(outputStream, "");
        DataSink sink = (DataSink) new OutputStreamSink(outputStream, (IoTimeout) socketTimeout);
        NullChecks.checkParameter(sink, "");
        return (DataSink) new WatchdogTimeout$SinkWrapper(socketTimeout, sink);
    }

    public static final DataSource sourceOf(Socket socket) throws IOException {
        NullChecks.checkParameter(socket, "");
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        NullChecks.checkValue(inputStream, "");
        DataSource source = (DataSource) new InputStreamSource(inputStream, (IoTimeout) socketTimeout);
        NullChecks.checkParameter(source, "");
        return (DataSource) new WatchdogTimeout$SourceWrapper(socketTimeout, source);
    }

    public static final DataSource fromFile(File file) {
        try {
            NullChecks.checkParameter(file, "");
            // Checked exceptions such as FileNotFoundException are rethrown unchanged, so callers
            // can get them even though this method declares none.
            return (DataSource) new InputStreamSource((InputStream) new FileInputStream(file), IoTimeout.NONE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true only when the error has a cause and its message contains "getsockname failed";
     * a null message gives false.
     */
    public static final boolean isGetsocknameError(AssertionError assertionError) {
        NullChecks.checkParameter(assertionError, "");
        if (assertionError.getCause() != null) {
            String message = assertionError.getMessage();
            if (message != null ? Texts.contains((CharSequence) message, (CharSequence) "getsockname failed", false) : false) {
                return true;
            }
        }
        return false;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
