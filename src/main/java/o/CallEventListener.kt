/*
 * Defines an observer for the lifecycle of a network call as a base class whose open hooks all do
 * nothing by default, so a subclass overrides only the stages it follows. The hooks cover proxy
 * selection, DNS lookup, connecting, secure connect, request and response headers and bodies,
 * cache outcomes, connection acquire and release, and the end of the call. Each hook receives the
 * call and, where it has them, details of that stage such as the socket address and proxy, the
 * resolved addresses, the connection, the response, or the IOException that ended the stage. A
 * shared no-op instance is available for callers that need no observation, and the nested Handler
 * creates a listener for a given call.
 */
package o

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

abstract class CallEventListener {

    // Hooks for the stages of a call; none of them does anything here, and a subclass overrides those it observes.
    open fun onCallFinished(application: NetworkCall) {}
    open fun onCallCanceled(application: NetworkCall) {}
    open fun onCallStarted(application: NetworkCall) {}
    open fun onSecureConnectStarted(application: NetworkCall) {}
    open fun onRequestHeadersStarted(application: NetworkCall) {}
    open fun onRequestBodyStarted(application: NetworkCall) {}
    open fun onResponseHeadersStarted(application: NetworkCall) {}
    open fun onResponseBodyStarted(application: NetworkCall) {}
    open fun onResponseBodyFinished(application: NetworkCall) {}
    open fun onConnectionReleased(application: NetworkCall) {}
    open fun onRequestBodyFinished(application: NetworkCall) {}
    /**
     * Receives the URL together with the list of proxies produced for it.
     */
    open fun onProxySelectFinished(application: NetworkCall, route: RequestUrl, handshake: List<Proxy>) {}
    open fun onCacheMissed(application: NetworkCall) {}
    open fun onRequestHeadersSent(application: NetworkCall, route: CallInfo) {}
    open fun onSecureConnectFinished(application: NetworkCall, route: CallInfo) {}
    open fun onProxySelectStarted(application: NetworkCall, route: RequestUrl) {}
    open fun onConnectStarted(application: NetworkCall, inetSocketAddress: InetSocketAddress, proxy: Proxy) {}
    /**
     * Unlike onConnectFinished, this hook also receives the IOException that ended the connect
     * attempt.
     */
    open fun onConnectFailed(application: NetworkCall, inetSocketAddress: InetSocketAddress, proxy: Proxy, ioe: IOException) {}
    open fun onConnectFinished(application: NetworkCall, inetSocketAddress: InetSocketAddress, proxy: Proxy) {}
    open fun onConnectionAcquired(application: NetworkCall, call: NetworkConnection) {}
    open fun onRequestFailed(application: NetworkCall, ioe: IOException) {}
    open fun onCallFailed(application: NetworkCall, ioe: IOException) {}
    open fun onResponseFailed(application: NetworkCall, ioe: IOException) {}
    open fun onResponseHeadersReceived(application: NetworkCall, delta: NetworkResponse) {}
    open fun onConditionalCacheHit(application: NetworkCall, delta: NetworkResponse) {}
    open fun onSatisfactionFailed(application: NetworkCall, delta: NetworkResponse) {}
    open fun onCacheHit(application: NetworkCall, delta: NetworkResponse) {}
    open fun onDnsStarted(application: NetworkCall, qName: String) {}
    open fun onDnsFinished(application: NetworkCall, qName: String, list: List<InetAddress>) {}

    companion object {
        /** A no-op implementation. */
        @JvmField
        val instance: CallEventListener = object : CallEventListener() {}
    }

    interface Handler {
        /**
         * Produces the listener for the given call; returning the shared instance means the call
         * is not observed.
         */
        fun create(application: NetworkCall): CallEventListener
    }
}
