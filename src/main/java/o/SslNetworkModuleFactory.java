/*
 * Provides the Paho MQTT network module for "ssl" URIs. It checks that the URI has no path, fills
 * in the default port, then gets an SSLSocketFactory. That factory is either the one in the
 * connect options or one built from the options' SSL properties. Timeout and hostname verification
 * settings are copied from the options onto the SSLNetworkModule. Cipher suites are set only when
 * the factory was built here.
 */
package o;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.NetworkModule;
import org.eclipse.paho.client.mqttv3.internal.SSLNetworkModule;
import org.eclipse.paho.client.mqttv3.internal.security.SSLSocketFactoryFactory;
import org.eclipse.paho.client.mqttv3.spi.NetworkModuleFactory;

public class SslNetworkModuleFactory implements NetworkModuleFactory {
    @Override
    public final Set<String> getSupportedUriSchemes() {
        String[] schemes = {"ssl"};
        HashSet hashSet = new HashSet(Arrays.asList(schemes));
        // The set is read-only, so callers cannot add schemes.
        return Collections.unmodifiableSet(hashSet);
    }

    @Override
    public final void validateURI(URI uri) {
        String path = uri.getPath();
        if (path != null && !path.isEmpty()) {
            throw new IllegalArgumentException(uri.toString());
        }
    }

    @Override
    public final NetworkModule createNetworkModule(URI uri, MqttConnectOptions options, String clientId) throws MqttException {
        String host = uri.getHost();
        int port = uri.getPort();
        if (port == -1) {
            port = 8883;
        }
        String path = uri.getPath();
        if (path != null && !path.isEmpty()) {
            throw new IllegalArgumentException(uri.toString());
        }
        SocketFactory socketFactory = options.getSocketFactory();
        SSLSocketFactoryFactory sslConfig;
        // Without a socket factory in the options, one is built from the SSL properties. If those
        // properties are null, the SSLSocketFactoryFactory keeps its own defaults.
        if (socketFactory == null) {
            sslConfig = new SSLSocketFactoryFactory();
            Properties properties = options.getSSLProperties();
            if (properties != null) {
                sslConfig.initialize(properties, null);
            }
            SSLSocketFactory context = sslConfig.createSocketFactory(null);
            String provider = sslConfig.getJSSEProvider(null);
            socketFactory = context;
        } else {
            // A supplied plain SocketFactory is rejected with MqttException code 32105 before any
            // module is made.
            if (!(socketFactory instanceof SSLSocketFactory)) {
                throw new MqttException(32105);
            }
            sslConfig = null;
        }
        SSLNetworkModule module = new SSLNetworkModule((SSLSocketFactory) socketFactory, host, port, clientId);
        module.setSSLhandshakeTimeout(options.getConnectionTimeout());
        module.setSSLHostnameVerifier(options.getSSLHostnameVerifier());
        module.setHttpsHostnameVerificationEnabled(options.isHttpsHostnameVerificationEnabled());
        // sslConfig is non-null only on the built-factory path, so a supplied factory keeps its
        // own ciphers.
        if (sslConfig != null) {
            String[] cipherSuites = sslConfig.getEnabledCipherSuites(null);
            if (cipherSuites != null) {
                module.setEnabledCiphers(cipherSuites);
            }
        }
        return module;
    }
}
