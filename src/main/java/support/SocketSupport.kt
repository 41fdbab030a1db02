package support

import javax.net.ssl.SSLSocket

/** Platform code for one kind of TLS socket: whether it applies, ALPN setup and the negotiated protocol. */
interface SocketSupport {
    fun isAvailable(): Boolean

    fun handles(sslSocket: SSLSocket): Boolean

    fun selectedProtocol(sslSocket: SSLSocket): String?

    fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<ConnectionProtocol>)
}
