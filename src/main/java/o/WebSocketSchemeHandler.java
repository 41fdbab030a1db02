/*
 * A Paho network module factory for plain "ws" URIs. It reads host and port from the URI and a
 * socket factory, headers and timeout from the connect options, and builds a
 * WebSocketNetworkModule from them.
 */
package o;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.NetworkModule;
import org.eclipse.paho.client.mqttv3.internal.websocket.WebSocketNetworkModule;
import org.eclipse.paho.client.mqttv3.spi.NetworkModuleFactory;

public class WebSocketSchemeHandler implements NetworkModuleFactory {

    @Override
    public final Set<String> getSupportedUriSchemes() {
        // Only "ws" is claimed; the returned set cannot be modified.
        String[] ss = {"ws"};
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(ss)));
    }

    @Override
    public final void validateURI(final URI uri) {
        // no-op
    }

    /**
     * The executor argument is passed unchanged to the WebSocket module.
     */
    @Override
    public final NetworkModule createNetworkModule(final URI uri, final MqttConnectOptions request, final String executor) throws MqttException {
        final String host = uri.getHost();
        final int i = uri.getPort();
        int port = 80;
        if (i != -1) {
            port = i;
        }

        SocketFactory socketFactory = request.getSocketFactory();

        // A missing factory falls back to plain sockets, while an SSL factory is refused with
        // reason code 32105.
        if (socketFactory == null) {
            socketFactory = SocketFactory.getDefault();
        } else if (socketFactory instanceof SSLSocketFactory) {
            throw new MqttException(32105);
        }
        // The full URI text, path included, is given to the module along with the host and port.
        final String unflatten = uri.toString();
        final Properties headers = request.getCustomWebSocketHeaders();
        WebSocketNetworkModule connection = new WebSocketNetworkModule(socketFactory, unflatten, host, port, executor, headers);
        // The connect timeout comes from the same options as the socket factory.
        connection.setConnectTimeout(request.getConnectionTimeout());
        return connection;
    }
}
