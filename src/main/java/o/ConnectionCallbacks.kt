/*
 * Relays connection session callbacks into the owning connection manager and its listener. Each
 * event runs as a deferred task whose failure is passed to onError. On a disconnect, the
 * connection is reset, view models are told, the shared connection state is cleared, any
 * unfinished connect job is failed, and a reconnect may be scheduled before the manager's listener
 * is told.
 */
package o

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.mellanor.event.Event
import o.ConnectionEvent as DisconnectException
import o.DeviceConnectionManager as ConnectionManager
import o.DeviceConnectionManager.SessionListener as ConnectionListener
import o.Task as Deferred

internal class ConnectionCallbacks(private val owner: ConnectionManager) : ConnectionListener {
    override fun onEvent(event: Event) {
        val relative = Deferred { owner.handleEvent(event) }
        relative.onFailure { onError(it) }
    }

    override fun onReady() {
        owner.clearPending()
        owner.pendingBinder?.cancel()
    }

    override fun onDisconnected(reason: DisconnectException.DisconnectReason) {
        Platform.logger().log(ConnectionManager.TAG, "DidDisconnect called with reason $reason")
        owner.resetConnection(force = false)
        owner.viewModels.current()?.notifyDisconnected()
        // When pending is set, every view model from all() is notified, not just the current one.
        if (owner.viewModels.pending) {
            for (vm in owner.viewModels.all()) vm.notifyDisconnected()
        }
        owner.connectionState.apply {
            this.reason = reason
            listener?.callback = null
            listener = null
            extra = null
            failure = null
        }
        // Only an unfinished connect job is failed, with code -1 and the disconnect reason.
        if (owner.connectJob?.isDone() == false) {
            owner.connectJob?.fail(DisconnectException(-1, reason, "Disconnected"))
        }
        // A cancelled connect, or a manager already reconnecting, does not schedule another
        // reconnect.
        if (reason != DisconnectException.DisconnectReason.CANCELLED_CONNECT && !ConnectionManager.isReconnecting(
                owner
            )
        ) {
            owner.scheduleReconnect()
        }
        owner.listener?.onDisconnected(owner, reason)
    }

    override fun onError(error: Throwable) {
        owner.listener?.onError(owner, error)
    }

    private fun awaitDisconnect(reason: DisconnectException.DisconnectReason) {
        val relative = owner.connectionState.awaitConnection()
        // onDisconnected runs with the given reason once the awaitConnection task completes.
        relative.onComplete { onDisconnected(reason) }
    }
}
