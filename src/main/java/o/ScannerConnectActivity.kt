package o

import android.app.Activity
import android.view.View

/** The scanner connection screen: its panels, hint and overlay, and a tick count that times out. */
abstract class ScannerConnectActivity : Activity() {
    private val viewCache = HashMap<Int, View?>()
    @JvmField var ticks: Int = 0
    @JvmField var maxTicks: Int = 0

    abstract fun onTimeout()

    abstract fun onOverlayShown()

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
}
