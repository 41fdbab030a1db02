package app

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

typealias Protocol = okhttp3.Protocol

/** TLS setup of the running platform; by default no ALPN, no negotiated protocol and a plain "TLS" context. */
open class SslPlatform {
    open fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    }

    open fun selectedProtocol(sslSocket: SSLSocket): String? = null

    open fun newSslContext(): SSLContext = SSLContext.getInstance("TLS")

    companion object {
        fun protocolNames(protocols: List<Protocol>): List<String> = okhttp3.internal.platform.Platform.alpnProtocolNames(protocols)
    }
}
