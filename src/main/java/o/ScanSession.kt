package o

import android.bluetooth.le.ScanResult
import android.content.Context
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.milliseconds

// The pieces of the HS 50 SDK's platform BLE scan (o/BleScanner.kt) that the tree lacks.

/** A platform BLE scan. restartScan stops it and, after delay, starts it again as it was last started. */
abstract class ScanSession {
    private var lowLatency = false
    private var listener: ScanListener? = null

    abstract val isAvailable: Boolean

    /** Throws when scanning is not possible now. */
    protected open fun checkRequirements() {}

    protected abstract fun startScan(lowLatency: Boolean, scanListener: ScanListener)

    protected abstract fun stopScan()

    /** Starts scanning; results and errors go to scanListener. */
    fun start(lowLatency: Boolean, scanListener: ScanListener) {
        this.lowLatency = lowLatency
        listener = scanListener
        startScan(lowLatency, scanListener)
    }

    fun stop() {
        listener = null
        stopScan()
    }

    fun restartScan(delay: TimeSpan) {
        stopScan()
        Task.delay(delay).onComplete {
            val scanListener = listener ?: return@onComplete
            try {
                startScan(lowLatency, scanListener)
            } catch (e: Throwable) {
                scanListener.onError(e)
            }
        }
    }
}

interface ScanListener {
    fun onResult(result: ScanResultWrapper)
    fun onError(error: Throwable)
}

interface ScanEventListener {
    /** Whether found devices log verbosely. */
    val verbose: Boolean
}

class ScanResultWrapper(val type: Type, val device: BleDevice) {
    enum class Type { FOUND, LOST }
}

/** A device a BLE scan found. */
open class BleDevice(val context: Context, val result: ScanResult, val scanner: BleScanner, val verbose: Boolean)

object Timeouts {
    fun toDelay(ms: Double): TimeSpan = ms.milliseconds
    fun of(ms: Double): java.time.Duration = java.time.Duration.ofMillis(ms.toLong())
}

class ScanFailedException(message: String) : Exception(message)
class BluetoothUnsupportedException(message: String) : Exception(message)
class BluetoothDisabledException(message: String) : Exception(message)
class LocationDisabledException(message: String) : Exception(message)
class PermissionDeniedException(message: String) : SecurityException(message)
