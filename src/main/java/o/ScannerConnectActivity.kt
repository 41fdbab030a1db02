package o

import android.app.Activity
import android.view.View

/** The scanner connection screen: its panels, hint and overlay, and a tick count that times out. */
abstract class ScannerConnectActivity : Activity() {
    private val viewCache = HashMap<Int, View?>()
    @JvmField var ticks: Int = 0
    @JvmField var maxTicks: Int = 0
    @JvmField var isRunning: Boolean = false
    /** The pending connect attempt, if any. */
    @JvmField var connectTask: Task<*>? = null
    /** Binds the HS 50 connection service on first use. */
    val serviceConnection: ServiceConnector by lazy { ServiceConnector.create(this) }

    abstract fun connectDevice()

    abstract fun startScanning()

    abstract fun showNotConnected()

    abstract fun hideProgress()

    abstract fun refreshViews()

    fun showError(message: String) = runOnUiThread(errorToast(this, message))

    override fun onStart() {
        super.onStart()
        isRunning = true
    }

    override fun onStop() {
        isRunning = false
        super.onStop()
    }

    abstract fun onTimeout()

    abstract fun onOverlayShown()

    /** Told of every device the connect's scan finds. */
    abstract fun didFindDevice(device: ConnectionScanListener.FoundDevice)

    companion object {
        /** None: the screen times the connect out itself (timeoutTicker, onTimeout). */
        @JvmStatic fun scanTimeout(): Long? = null
    }

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
}
