/*
 * Implements SocketSupport over Android's SSLSockets API for ALPN protocol negotiation on TLS
 * sockets. It applies only when PlatformSupport reports the platform available and the SDK is Q or
 * newer. configureSocket turns on session tickets and writes the requested protocol names into the
 * socket's SSLParameters. selectedProtocol later reads back the negotiated protocol.
 */
package support

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket

public class SslSocketsAdapter : SocketSupport {
   public override fun isAvailable(): Boolean {
      return Companion.isSupported()
   }

   public override fun selectedProtocol(sslSocket: SSLSocket): String? {
      var protocol: String? = null
      // If reading the protocol throws UnsupportedOperationException, the result is null, the same
      // as when no protocol was negotiated.
      try {
         val applicationProtocol = sslSocket.applicationProtocol
         // An empty protocol means none was negotiated
         if (applicationProtocol != null && applicationProtocol != "") {
            protocol = applicationProtocol
         }
      } catch (e: UnsupportedOperationException) {
      }

      return protocol
   }

   public override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<ConnectionProtocol>) {
      try {
         SSLSockets.setUseSessionTickets(sslSocket, true)
         val sslParameters: SSLParameters = sslSocket.sslParameters
         sslParameters.applicationProtocols = PlatformSupport.protocolNames(protocols).toTypedArray()
         // The parameters object is a copy, so it must be set back for the changes to apply.
         sslSocket.sslParameters = sslParameters
      } catch (e: IllegalArgumentException) {
         // Rethrows the IllegalArgumentException as an IOException that keeps it as the cause.
         throw IOException("Android internal error", e)
      }
   }

   public override fun handles(sslSocket: SSLSocket): Boolean {
      return SSLSockets.isSupportedSocket(sslSocket)
   }

   public companion object {
      public fun isSupported(): Boolean {
         // Both checks must pass, so SDK 28 gives false even when the platform is available.
         return PlatformSupport.isPlatformAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
      }
   }
}
