/*
 * Disconnect steps run inside DeviceApi.disconnect's task: log the request, store the reconnect
 * preference, then await the manager's disconnect only for a live, handshaken session.
 */
package o

import com.belrivio.core.shared.platform.Platform

class DisconnectCoroutine(
    private val api: DeviceApi,
    private val reason: ConnectionEvent.DisconnectReason?,
    private val prefersReconnect: Boolean
) {

    suspend fun invoke() {

        Platform.RemoteActionCompatParcelizer().debug(
            DeviceApi.TAG,
            "Closing connection... Reason: $reason; PrefersReconnect: $prefersReconnect"
        )
        // Stored before the session check, so the preference changes even when nothing is closed.
        api.setPrefersReconnect(prefersReconnect)

        val session = api.connection.session
        // Same test as DeviceApi.isConnected.
        if (session != null && session.link.isConnected() && session.handshake.isDone()) {
            api.connection.disconnect(reason).await()
        }
    }
}
