package app

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/** Base of the screens that scan for devices. */
open class ScanActivityBase : AppCompatActivity()

/** A device the scanner found: the last scan record and its address. */
class ScanRecordDevice(@JvmField var scanResult: ScanResult) {
    fun address(): String = scanResult.device.address
    fun name(): String? = scanResult.scanRecord?.deviceName ?: scanResult.device.name
}

/** Matches the entries of the same device, by address. */
class DeviceMatcher(private val device: ScanRecordDevice) : (ScanRecordDevice) -> Boolean {
    override fun invoke(other: ScanRecordDevice): Boolean = other.address() == device.address()
}

class ScanException(message: String) : Exception(message)

/** A running scan, or any job that completes once; cancel stops it. */
open class ScanSession<T>(source: Deferred<T>?) {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    internal val done: CompletableDeferred<T> = CompletableDeferred()
    internal var onCancel: (() -> Unit)? = null

    init {
        source?.invokeOnCompletion { e -> if (e == null) done.complete(source.getCompleted()) else done.completeExceptionally(e) }
    }

    fun isFinished(): Boolean = done.isCompleted

    fun cancel(e: CancellationException) {
        onCancel?.invoke()
        done.cancel(e)
    }
}

/** Waits until the session completes, then runs block with it. */
class AwaitCompletionCoroutine<T>(private val session: ScanSession<T>, private val block: (ScanSession<T>) -> Unit, @Suppress("UNUSED_PARAMETER") unused: Any?) {
    suspend fun run() {
        session.done.await()
        block(session)
    }
}

object Launcher {
    fun launch(scope: CoroutineScope, coroutine: AwaitCompletionCoroutine<*>) {
        scope.launch { coroutine.run() }
    }
}

/** Bluetooth LE scan for devices; each result is reported as ADD or UPDATE (seen before). */
class DeviceScanner {
    enum class Action { ADD, UPDATE, REMOVE }

    fun scan(filter: Any?, callback: (ScanRecordDevice, Action) -> Unit): ScanSession<Unit> {
        val scanner = BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner ?: throw ScanException("Bluetooth LE is not available")
        val seen = HashSet<String>()
        val scanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                callback(ScanRecordDevice(result), if (seen.add(result.device.address)) Action.ADD else Action.UPDATE)
            }
        }
        scanner.startScan(scanCallback)
        return ScanSession<Unit>(null).apply { onCancel = { scanner.stopScan(scanCallback) } }
    }

    fun interface Handle {
        fun stop()
    }

    /** A device as the device API (o/DeviceApi.kt) connects it: connect gives its link once it is up. */
    interface Device {
        fun name(): String
        fun address(): String
        fun connect(handle: o.TaskHandle): o.Task<BelrivioConnection>
    }

    /**
     * The SDK's form (app.ConnectionManager): each device found, or only the one at address, goes to listener.
     * A timeout above 0 (ms) stops the scan when it elapses; 0 scans until stopped.
     */
    fun scan(listener: o.ConnectionScanListener, timeout: Long, allowDuplicates: Boolean, address: DeviceAddress?): Handle {
        lateinit var handle: Handle
        val session = scan(null) { device, action ->
            if ((allowDuplicates || action == Action.ADD) && (address == null || device.address() == address.address)) listener.onDeviceFound(handle, o.ConnectionScanListener.FoundDevice(device))
        }
        handle = Handle { session.cancel(java.util.concurrent.CancellationException("Stopped")) }
        if (timeout > 0) session.scope.launch { delay(timeout); handle.stop() }
        return handle
    }
}

/** What the scan screen's connection offers: the device scanner. */
class ScanService {
    @JvmField
    val scanner: DeviceScanner? = DeviceScanner()
}

/**
 * The device list's link to the HS 50 service: it binds o.BelrivioService without creating it and
 * offers the scanner at once.
 */
class ScanConnection private constructor(@JvmField val context: Context) : ServiceConnection {
    @JvmField
    var service: ScanService? = ScanService()
    val source: CompletableDeferred<ScanConnection> = CompletableDeferred()
    private var listener: Any? = null

    /** The screen told about the device (a ScanListener); null detaches it. */
    fun bindListener(listener: Any?) {
        this.listener = listener
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {}

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }

    object Factory {
        fun create(activity: Activity): ScanConnection {
            val connection = ScanConnection(activity)
            activity.bindService(Intent().setClassName(activity, "o.BelrivioService"), connection, 0)
            connection.source.complete(connection)
            return connection
        }
    }
}

/** The found devices, one row each with name and address. */
class DeviceAdapter(private val context: Context) : RecyclerView.Adapter<DeviceAdapter.Holder>() {
    val devices: MutableList<ScanRecordDevice> = ArrayList()
    val devicesByKey: MutableMap<String, ScanRecordDevice> = HashMap()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val device = devices[position]
        holder.text.text = "${device.name() ?: "?"}\n${device.address()}"
    }

    override fun getItemCount(): Int = devices.size
}

/** Reports a tap on a row of the list as its position. */
class DeviceTouchListener(context: Context, private val recyclerView: RecyclerView, private val listener: Listener) : RecyclerView.SimpleOnItemTouchListener() {
    interface Listener {
        fun onItemClick(i: Int)
    }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = recyclerView.findChildViewUnder(e.x, e.y)
        if (child != null && detector.onTouchEvent(e)) {
            listener.onItemClick(recyclerView.getChildAdapterPosition(child))
        }
        return false
    }
}

object ActionBarSetup {
    fun setUp(activity: AppCompatActivity) {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}

/** The device a scan screen callback is about. */
class ScanContext(@JvmField val enabled: Boolean)
class FitWindows
class ExpandedActionView
class ScrollRange
class DeviceState {
    class Change
}

