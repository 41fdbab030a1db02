/*
 * Shows a swipe-to-refresh list of devices found by a scanner, reached through a bound
 * ScanConnection, and returns the tapped device's address as the activity result. onCreate builds
 * the connection and starts a first scan from a launched coroutine. After that, onResume restarts
 * scanning and onPause cancels it, so a scan runs only while the screen is in the foreground. Scan
 * callbacks are posted to the UI thread, where the adapter's devices list and devicesByKey map are
 * kept in step: the map is keyed by address, and the list holds the same objects in arrival order.
 * Most ScanListener callbacks do nothing, and a closed scan context finishes the activity.
 */
package app

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltelor.evolve.R
import com.belrivio.core.shared.layout.element.Button
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.RequestShutdown
import com.belrivio.core.shared.mellanor.event.ScanEvent
import com.belrivio.core.shared.mellanor.event.TouchEvent
import java.util.concurrent.CancellationException

class DeviceListActivity : ScanActivityBase(), ScanListener {

    private lateinit var connection: ScanConnection

    private lateinit var adapter: DeviceAdapter
    private lateinit var recyclerView: RecyclerView

    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Set on each setScanning(true). It is null when the service or its scanner was absent at that
     * moment, and then the refresh gesture cannot start a new scan.
     */
    private var scanSession: ScanSession<Unit>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.select_device_header)
        setContentView(R.layout.activity_device)
        ActionBarSetup.setUp(this)

        val scanConnection = ScanConnection.Factory.create(this)

        ScanSession<ScanConnection>(scanConnection.source).apply {
            // Starts scanning once the session runs. Any throwable other than the ScanException
            // handled inside setScanning is shown as a long toast on the UI thread instead of
            // propagating.
            val block: (ScanSession<ScanConnection>) -> Unit = {
                try {
                    setScanning(true)
                } catch (t: Throwable) {
                    runOnUiThread {
                        Toast.makeText(this@DeviceListActivity, t.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
            Launcher.launch(scope, AwaitCompletionCoroutine(this, block, null))
        }
        connection = scanConnection

        adapter = DeviceAdapter(applicationContext)
        recyclerView = findViewById<View>(R.id.devices) as RecyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isEnabled = true

        recyclerView.addOnItemTouchListener(DeviceTouchListener(this, recyclerView, object : DeviceTouchListener.Listener {
            override fun onItemClick(i: Int) {
                // getOrNull makes a tap on a position outside the current list do nothing, for
                // example a tap that arrives after the list was cleared.
                val deviceAddress = adapter.devices.getOrNull(i) ?: return

                val returnIntent = Intent()
                returnIntent.putExtra("connectedDeviceAddress", deviceAddress.address().toString())

                // Hands the address back as a string under the extra key with result code 101,
                // then closes the list.
                setResult(101, returnIntent)
                finish()
            }
        }))

        refreshLayout = findViewById<View>(R.id.swipe_container) as SwipeRefreshLayout
        refreshLayout.apply {
            setColorSchemeColors(-0xbf7f)
            setOnRefreshListener {
                // A new scan starts only when the previous one has finished, so pulling during a
                // running scan does not restart it. The spinner is hidden at once either way.
                if (scanSession?.isFinished() == true) {
                    setScanning(true)
                }
                isRefreshing = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setScanning(true)
    }

    /**
     * With active true, empties both adapter collections on the UI thread and starts a new scan
     * whose session replaces scanSession. With false, cancels the current session. The options
     * menu is invalidated in both cases.
     */
    private fun setScanning(active: Boolean) {
        if (active) {
            runOnUiThread {
                adapter.devices.clear()
                adapter.devicesByKey.clear()
                adapter.notifyDataSetChanged()
            }
            try {
                scanSession = connection.service?.scanner?.scan(null) { device, event ->
                    runOnUiThread {
                        when (event) {
                            // A removal is ignored for an address not in the map, so repeated
                            // REMOVE events for one device leave the list untouched.
                            DeviceScanner.Action.REMOVE -> {
                                adapter.devicesByKey.let { map ->
                                    if (map.containsKey(device.address())) {
                                        map.remove(device.address())
                                        adapter.devices.removeAll(DeviceMatcher(device))
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            else -> {
                                // For a known address the stored object is kept and only its
                                // scanResult is refreshed, so the list keeps one row per address
                                // in first-seen order. A new address goes into the map and onto
                                // the end of the list.
                                adapter.devicesByKey.let { map ->
                                    if (map.containsKey(device.address())) {
                                        // update
                                        val latestDevice = device as? ScanRecordDevice
                                        // If either the incoming or the stored device is not a
                                        // ScanRecordDevice, nothing is copied, but the adapter is
                                        // still notified.
                                        if (latestDevice != null) {
                                            val oldDevice = map[device.address()] as? ScanRecordDevice
                                            if (oldDevice != null) {
                                                oldDevice.scanResult = latestDevice.scanResult
                                            }
                                        }
                                    } else {
                                        // insert
                                        map[device.address()] = device
                                        adapter.devices += device
                                    }
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            } catch (e: ScanException) {
                // A scanner that refuses to scan closes the activity without setting a result.
                finish()
            }
        } else {
            scanSession?.cancel(CancellationException("Cancelled"))
        }
        invalidateOptionsMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The action bar's home button behaves like Back.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the scan whenever the activity leaves the foreground. onResume starts a fresh one.
        setScanning(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        connection.bindListener(null)
        // unbindService does not call onServiceDisconnected itself, so it is called by hand after
        // the listener is detached, letting the connection run its disconnect handling.
        connection.context.unbindService(connection)
        connection.onServiceDisconnected(null)
    }

    override fun onDeviceInitialized(companion: ScanContext) {

    }

    override fun onTouch(companion: ScanContext, d: Double, d1: Double, i: Int, event: TouchEvent) {

    }

    override fun onError(companion: ScanContext?, e: Throwable): Boolean = false

    /**
     * A closed scan context ends the activity.
     */
    override fun onClosed(companion: ScanContext) {
        finish()
    }

    override fun onDeviceUpdated(companion: ScanContext) {

    }

    override fun canProceed(companion: ScanContext): Boolean = true

    override fun handleFitWindows(companion: ScanContext, windows: FitWindows) {

    }

    /**
     * Forwards to handleFitWindows, which does nothing here.
     */
    override fun onFitWindows(companion: ScanContext, windows: FitWindows) {
        handleFitWindows(companion, windows)
    }

    /**
     * Reports the context's own enabled flag, and z is ignored.
     */
    override fun isEnabled(companion: ScanContext, z: Boolean): Boolean =
        companion.enabled

    override fun onValueChanged(companion: ScanContext, i: Int) {

    }

    override fun onRequestShutdown(companion: ScanContext, shutdown: RequestShutdown): Boolean {
        return true
    }

    override fun onDeviceConnected(companion: ScanContext) {

    }

    override fun onDeviceReady(companion: ScanContext) {

    }

    override fun onStateChanged(companion: ScanContext, change: DeviceState.Change) {

    }

    override fun onEvent(companion: ScanContext, event: Event) {

    }

    override fun onDeviceDisconnected(companion: ScanContext) {

    }

    override fun onButtonClicked(
        companion: ScanContext,
        button: Button?,
        btn: ExpandedActionView
    ) {

    }

    override fun onScan(companion: ScanContext, range: ScrollRange, event: ScanEvent) {

    }

    companion object
}
