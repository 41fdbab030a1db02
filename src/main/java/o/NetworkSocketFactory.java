package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A factory for server and client sockets, so callers decide how connections are opened.
 */
public interface NetworkSocketFactory {
    ServerSocket createServerSocket(InetAddress address) throws IOException;

    Socket createSocket(String host, int port) throws IOException;
}
