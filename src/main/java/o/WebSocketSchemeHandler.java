package o;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

/**
 * Opens plain "ws" connections only; a socket factory that produces SSL sockets is refused.
 */
public class WebSocketSchemeHandler implements SocketSchemeHandler {

    @Override
    public final Set<String> getSupportedSchemes() {
        String[] ss = {"ws"};
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(ss)));
    }

    @Override
    public final void checkUri(final URI uri) {
        // no-op
    }

    @Override
    public final WebSocketConnection createConnection(final URI uri, final ConnectionRequest request, final String executor) throws HandshakeException {
        final String host = uri.getHost();
        final int i = uri.getPort();
        // Port 80 is used when the URI gives none, since getPort returns -1 in that case.
        int port = 80;
        if (i != -1) {
            port = i;
        }

        SocketFactory socketFactory = request.socketFactory;

        // Without a factory on the request, the platform default plain-socket factory is used.
        if (socketFactory == null) {
            socketFactory = SocketFactory.getDefault();
        } else if (socketFactory instanceof SSLSocketFactory) {
            // The handshake fails here, before any socket is opened.
            throw new HandshakeException(32105);
        }
        final String unflatten = uri.toString();
        final Properties headers = request.headers;
        SocketConnectionBase connection = new ProxySocketConnection(socketFactory, unflatten, host, port, executor, null);
        connection.extraHeaders = request.extraHeaders;
        return connection;
    }
}
