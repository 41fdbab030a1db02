package app;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Opens client and server sockets.
 */
public interface SocketProvider {
    Socket createSocket(String host, int port) throws IOException;

    ServerSocket createServerSocket(InetAddress inetAddress) throws IOException;
}
