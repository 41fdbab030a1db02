/*
 * Creates plain java.net sockets: a client socket connected to host and port, and a server socket
 * on an OS-chosen free port with backlog one.
 */
package app;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class DefaultSocketProvider implements SocketProvider {
    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return new Socket(host, port);
    }

    @Override
    public final ServerSocket createServerSocket(InetAddress inetAddress) throws IOException {
        return new ServerSocket(0, 1, inetAddress);
    }
}
