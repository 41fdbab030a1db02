/*
 * Binds the connection manager to an Android application and service. Connecting first runs a
 * track-reset pass. Errors reach listeners as failed completions, and opening the connection
 * screen is handed to an activity-starting task.
 */
package o

import android.app.Application
import android.app.Service

open class ServiceHost(@JvmField val application: Application, protected var service: Service) : AndroidConnectionManager() {
    @JvmField
    var isReady: Boolean = false
    /**
     * Returned by config(). Reading it before it is assigned throws, because it is lateinit.
     */
    internal lateinit var config: HostConfig
    @JvmField
    var isFinished: Boolean = false

    internal var pendingTask: (suspend () -> Unit)? = null

    companion object {
        @JvmField
        var counter: Int = 0

        @JvmField
        internal var flag: Boolean = false
    }

    // True when there is no connection, or the current one is neither fully linked nor still connecting.
    final override fun needsConnection(): Boolean {
        if (currentConnection() != null) {
            val connection = currentConnection()
            if (connection != null) {
                val link = connection
                if (!link.isConnected()) {
                    val current = currentConnection()
                    if (current != null && !current.isConnecting()) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    final override fun hasFinished(): Boolean {
        return this.isFinished
    }

    final override fun config(): HostConfig {
        return this.config
    }

    final override fun connect(instance: Any, responseSerializationRegistry: TaskContext?, fieldTypeCombiner: ((ConnectionScanListener.FoundDevice) -> Unit)?, responseWithInstanceBuilder: ConnectScanTimeout?, responseInterceptor: ((Boolean) -> Unit)?): Promise<Connection> {
        return Promise(responseSerializationRegistry) {
            // The track resets finish before the failure check, so the manager's own connect only
            // starts after them.
            reconnectTracks().await()
            // A failure recorded on the task context during the reset pass stops the connect by
            // rethrowing that failure.
            if (this.context.failure.get() != null) {
                throw this.context.failure.get()!!
            }
            super@ServiceHost.connect(instance, this.context, fieldTypeCombiner, responseWithInstanceBuilder, responseInterceptor).await()
        }
    }

    final override fun openConnectionScreen(isForeground: Boolean): Promise<Unit> {
        // The false argument tells the started activity not to finish when a new connection
        // appears.
        return Promise(block = StartActivityTask(this, false))
    }

    fun reportError(t: Throwable) {
        // Each listener gets onComplete with a null result and this error.
        notifyListeners(CompleteWithErrorCallback(t))
    }

    private fun reconnectTracks(): Promise<Unit> {
        return Promise(block = ConnectedTracksLoader(this))
    }
}
