/*
 * Configures ALPN through the JDK's SSLSocket API, writing offered protocol names into the
 * socket's parameters and reading back the negotiated name. The companion reads the Java version
 * once at class load, and enabled and newSslContext both branch on it.
 */
package app

import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

open class Java9SslPlatform : SslPlatform() {

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val sslParameters = socket.sslParameters
        val names =
            SslPlatform.protocolNames(protocols).toTypedArray()
        sslParameters.applicationProtocols = names
        // The edited parameters take effect only once they are set back on the socket.
        socket.sslParameters = sslParameters
    }

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        return try {
            // An empty string means no protocol was negotiated, so it becomes null, as does
            // UnsupportedOperationException from socket implementations lacking this method.
            sslSocket.applicationProtocol
                    ?.let { if (it == "") null
                    else it }
        } catch (e: UnsupportedOperationException) {
            null
        }
    }


    override fun newSslContext(): SSLContext {
        return if (javaSpecVersion != null && javaSpecVersion >= 9) {
            SSLContext.getInstance("TLS")
        } else {
            try {
                SSLContext.getInstance("TLSv1.3")
            } catch (e: NoSuchAlgorithmException) {
                SSLContext.getInstance("TLS")
            }

        }
    }

    companion object {
        /**
         * Values such as "1.8" fail toIntOrNull and give null, while "11" or "17" parse to
         * integers.
         */
        private val javaSpecVersion: Int? = System.getProperty("java.specification.version")
                ?.toIntOrNull()

        // Without a version property, support is detected by the presence of SSLSocket.getApplicationProtocol.
        private val enabled: Boolean = when {
            javaSpecVersion != null -> javaSpecVersion >= 9
            else ->
                try {
                    SSLSocket::class.java.getMethod("getApplicationProtocol")
                    true
                } catch (e: NoSuchMethodException) {
                    false
                }
        }

        @JvmStatic
        fun isEnabled(): Boolean = enabled
    }
}
