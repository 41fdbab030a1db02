/*
 * Per-platform TLS socket support: availability checks, host and protocol setup, and reading the
 * negotiated protocol.
 */
package core;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {

   boolean isAvailable();

   boolean supportsSocket(SSLSocket socket);

   String getNegotiatedProtocol(SSLSocket socket);

   void configureSocket(SSLSocket socket, String hostName, List<? extends okhttp3.Protocol> protocols);
}
