/*
 * Extends BaseConnection with automatic reconnecting. Turning auto reconnect on while idle creates
 * or restarts a scheduled job after the reconnect delay, and turning it off stops a running job;
 * the optional adapter is told of each start and stop. Connections open through
 * OpenConnectionCoroutine, after which didConnect is reported at most once and session events go
 * to connectionListener. isReconnecting feeds isConnecting and statusText, so a reconnect looks
 * like a connection attempt to callers.
 */
package o

import com.belrivio.core.shared.layout.BelrivioLayout
import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.mellanor.event.TriggerEvent
import com.soywiz.klock.TimeSpan

open class ReconnectingConnection(stateStore: ReconnectScheduler, transport: ReconnectCallback.Transport, adapter: ReconnectAdapter?) : BaseConnection(stateStore, transport) {
    var adapter: ReconnectAdapter? = adapter
    val helper = ConnectionHelper(this)
    internal var reconnectInterval: Double = TimeSpan.seconds(5.0)
    internal val lock: AsyncLock = createLock()
    protected var reconnectCallback: ReconnectCallback = ReconnectJobCallback(this)
    internal val connectionListener: ConnectionListener = ReconnectingConnectionListener(this)

    // While set, DisconnectHandler does not report didDisconnect.
    internal var suppressDisconnect = false

    // True while a reconnect is in progress.
    internal var isReconnecting = false
    internal var guard: Guard? = null
    internal var secondaryGuard: Guard? = null
    internal var firstTrigger: TriggerEvent.Milliseconds? = null
    internal var secondTrigger: TriggerEvent.Milliseconds? = null
    internal var layoutTask: DeviceTask<BelrivioLayout>? = null
    internal var cancelled = false
    internal var layout: BelrivioLayout? = null

    // Set once didConnect has been reported, so connect() does not report it again.
    internal var connectNotified = false
    /**
     * Created on the first enable that has a connect code; later enables restart this same job
     * rather than scheduling another.
     */
    internal var reconnectJob: ReconnectScheduler.Job? = null

    companion object {
        internal val TAG = ReconnectingConnection::class.simpleName!!
    }

    final override fun isAutoReconnectEnabled(): Boolean {
        return super.isAutoReconnectEnabled()
    }

    final override fun setAutoReconnectEnabled(enabled: Boolean) {
        super.setAutoReconnectEnabled(enabled)
        // The job is only changed while idle; when connected, connecting or reconnecting, the flag
        // is stored but the job is left as it is.
        if (!isConnected() && !super.isConnecting() && !this.isReconnecting) {
            updateReconnectJob()
        }
    }

    final override fun isReconnectJobRunning(): Boolean {
        val job = this.reconnectJob
        return job != null && job.isRunning()
    }

    final override fun isConnecting(): Boolean {
        // Because isReconnecting counts as connecting, this check also keeps other connecting
        // checks from treating a reconnect as idle.
        return super.isConnecting() || this.isReconnecting
    }

    final override fun statusText(): String {
        return if (this.isReconnecting) "Reconnecting..." else super.statusText()
    }

    override fun connect(target: ConnectionTarget, context: RequestContext): DeviceTask<Unit> {
        return DeviceTask {
            // The base connect must finish first, so didConnect only follows a completed connect.
            super.connect(target, context).execute()
            if (!connectNotified) {
                connectionListener.didConnect()
            }
            // Set after every connect, including those where didConnect was skipped.
            session.listener = connectionListener
        }
    }

    override fun openConnection(context: RequestContext?): DeviceTask<Unit> {
        return DeviceTask(context, OpenConnectionCoroutine(this, null))
    }

    // Runs the initial setup and then the steps the device's version supports.
    internal fun prepareDevice(context: RequestContext? = null): DeviceTask<Unit> {
        return DeviceTask(context, ReconnectLoop(this))
    }

    // Starts or stops the reconnect job depending on whether auto reconnect is enabled.
    protected fun updateReconnectJob() {
        if (super.isAutoReconnectEnabled()) {
            // Without a current connect code nothing is scheduled or started, and the adapter is
            // not told.
            if (ConnectCode.current() == null) {
                Platform.RemoteActionCompatParcelizer().onTransact(TAG, "Cannot reconnect due to missing connect code")
                return
            }
            Platform.RemoteActionCompatParcelizer().onTransact(TAG, "Restarting Reconnect Job...")
            if (this.reconnectJob == null) {
                try {
                    Platform.RemoteActionCompatParcelizer().onTransact(TAG, "Creating Reconnect Job...")
                    // The delay is converted to milliseconds. If scheduling throws, the error goes
                    // to Platform.onTransact() and reconnectJob stays null, so the next enable
                    // tries to create the job again.
                    this.reconnectJob = reconnectScheduler().schedule(this.reconnectCallback, TimeSpan.toMillis(reconnectDelay()), false, ConnectCode.current())
                } catch (th: Throwable) {
                    Platform.onTransact().onTransact(th)
                    return
                }
            } else {
                Platform.RemoteActionCompatParcelizer().onTransact(TAG, "Starting existing Reconnect Job...")
                val job = this.reconnectJob
                if (job != null) {
                    job.start(TimeSpan.toMillis(reconnectDelay()))
                }
            }
            val job = this.reconnectJob
            if (job != null) {
                // Runs for both new and reused jobs, so a restarted job carries the code that is
                // current at this call.
                job.setConnectCode(ConnectCode.current())
            }
            val reconnectAdapter = this.adapter
            if (reconnectAdapter != null) {
                reconnectAdapter.onReconnectStarted(this)
                return
            }
        } else {
            val job = this.reconnectJob
            // If there is no job or it is not running, disabling does nothing, and
            // onReconnectStopped is not called.
            if (job != null && job.isRunning()) {
                Platform.RemoteActionCompatParcelizer().onTransact(TAG, "Stopping Reconnect Job...")
                val runningJob = this.reconnectJob
                if (runningJob != null) {
                    runningJob.stop()
                }
                val reconnectAdapter = this.adapter
                if (reconnectAdapter != null) {
                    reconnectAdapter.onReconnectStopped(this)
                }
            }
        }
    }

}
