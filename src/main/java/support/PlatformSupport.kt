package support

import okhttp3.internal.platform.Platform

typealias ConnectionProtocol = okhttp3.Protocol

/** OkHttp's platform checks, as the socket adapters call them. */
object PlatformSupport {
    fun isPlatformAvailable(): Boolean = Platform.isAndroid

    fun protocolNames(protocols: List<ConnectionProtocol>): List<String> = Platform.alpnProtocolNames(protocols)
}
