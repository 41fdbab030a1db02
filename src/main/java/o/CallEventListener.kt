package o

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Has no abstract members, so an empty anonymous subclass is a complete implementation.
 */
abstract class CallEventListener {

    companion object {
        // Hooks for the stages of a call; none of them does anything here.
        @JvmStatic fun onCallFinished(application: NetworkCall) {}
        @JvmStatic fun onCallCanceled(application: NetworkCall) {}
        @JvmStatic fun onCallStarted(application: NetworkCall) {}
        @JvmStatic fun onSecureConnectStarted(application: NetworkCall) {}
        @JvmStatic fun onRequestHeadersStarted(application: NetworkCall) {}
        @JvmStatic fun onRequestBodyStarted(application: NetworkCall) {}
        @JvmStatic fun onResponseHeadersStarted(application: NetworkCall) {}
        @JvmStatic fun onResponseBodyStarted(application: NetworkCall) {}
        @JvmStatic fun onResponseBodyFinished(application: NetworkCall) {}
        @JvmStatic fun onConnectionReleased(application: NetworkCall) {}
        @JvmStatic fun onRequestBodyFinished(application: NetworkCall) {}
        @JvmStatic fun onProxySelectFinished(application: NetworkCall, route: RequestUrl, handshake: List<Proxy>) {}
        @JvmStatic fun onCacheMissed(application: NetworkCall) {}
        @JvmStatic fun onRequestHeadersSent(application: NetworkCall, route: CallInfo) {}
        @JvmStatic fun onSecureConnectFinished(application: NetworkCall, route: CallInfo) {}
        @JvmStatic fun onProxySelectStarted(application: NetworkCall, route: RequestUrl) {}
        @JvmStatic fun onConnectStarted(application: NetworkCall, inetSocketAddress: InetSocketAddress, proxy: Proxy) {}
        /**
         * Failure hooks take the IOException but never rethrow it, so calling them cannot
         * interrupt error handling.
         */
        @JvmStatic fun onConnectFailed(application: NetworkCall, inetSocketAddress: InetSocketAddress, proxy: Proxy, ioe: IOException) {}
        @JvmStatic fun onConnectFinished(application: NetworkCall, inetSocketAddress: InetSocketAddress, proxy: Proxy) {}
        @JvmStatic fun onConnectionAcquired(application: NetworkCall, call: NetworkConnection) {}
        @JvmStatic fun onRequestFailed(application: NetworkCall, ioe: IOException) {}
        @JvmStatic fun onCallFailed(application: NetworkCall, ioe: IOException) {}
        @JvmStatic fun onResponseFailed(application: NetworkCall, ioe: IOException) {}
        @JvmStatic fun onResponseHeadersReceived(application: NetworkCall, delta: NetworkResponse) {}
        @JvmStatic fun onConditionalCacheHit(application: NetworkCall, delta: NetworkResponse) {}
        @JvmStatic fun onSatisfactionFailed(application: NetworkCall, delta: NetworkResponse) {}
        @JvmStatic fun onCacheHit(application: NetworkCall, delta: NetworkResponse) {}
        @JvmStatic fun onDnsStarted(application: NetworkCall, qName: String) {}
        @JvmStatic fun onDnsFinished(application: NetworkCall, qName: String, list: List<InetAddress>) {}

        /** A no-op implementation. */
        @JvmField
        val instance: CallEventListener = object : CallEventListener() {}
    }

    /**
     * Produces a behavior for one call; returning instance shares one no-op object across all
     * calls.
     */
    interface Handler {
        fun create(application: NetworkCall): CallEventListener
    }
}
