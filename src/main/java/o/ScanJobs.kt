package o

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// The pieces of the HS 50 SDK's BLE scanning engine (o.BaseScanner) that the tree lacks.

typealias DeviceAddress = app.DeviceAddress

/** Takes scan jobs and delivers the platform's scan results to them. */
interface ScanCallbackOwner {
    fun addScanJob(holder: ScanJobHolder, timeout: Long, highPriority: Boolean, errorHandler: ScanErrorHandler?): Job
    fun isScanEnabled(): Boolean

    interface Job

    /** The platform scan's results and failures. */
    interface ScanCallback {
        fun onScanResult(result: ScanResult)
        fun onScanFailed(e: Throwable)
    }

    class ScanResult(val device: ScanJobHolder.DiscoveredDevice, val type: Type) {
        enum class Type { FOUND, LOST }
    }

    /** One registered scan: passes the engine's events on to its holder and errors to errorHandler. */
    class ScanJob(val holder: ScanJobHolder, val timeout: Long, val highPriority: Boolean, private val errorHandler: ScanErrorHandler?, val owner: ScanCallbackOwner) : Job {
        fun onScanResult(result: ScanResult) = holder.onScanResult(this, result)
        fun onScanStateChanged(active: Boolean) = holder.onScanStateChanged(this, active)
        fun onDeviceFound(device: ScanJobHolder.DiscoveredDevice) = holder.onDeviceFound(this, device)
        fun onDeviceLost(device: ScanJobHolder.DiscoveredDevice) = holder.onDeviceLost(this, device)
        fun onScanError(e: Throwable) { errorHandler?.onScanError(e) }
    }
}

interface ScanJobHolder {
    fun onScanResult(job: ScanCallbackOwner.ScanJob, result: ScanCallbackOwner.ScanResult)
    fun onScanStateChanged(job: ScanCallbackOwner.ScanJob, active: Boolean)
    fun onDeviceFound(job: ScanCallbackOwner.ScanJob, device: DiscoveredDevice)
    fun onDeviceLost(job: ScanCallbackOwner.ScanJob, device: DiscoveredDevice)
    fun onScanStopped(job: ScanCallbackOwner.ScanJob, reason: Reason)

    enum class Reason { Disabled, LostPermissions, StoppedByUser, Unknown }

    class DiscoveredDevice(val address: DeviceAddress, val rssi: Int, val lastSeen: DateTime)
}

fun interface ScanErrorHandler {
    fun onScanError(e: Throwable)
}

class PermissionException(message: String) : SecurityException(message)
class ScannerException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** A value used only under its lock. */
class LockedValue<T>(private val value: T) {
    private val lock = Mutex()
    suspend fun <R> withLock(block: suspend (T) -> R): R = lock.withLock { block(value) }
    fun <R> blockingWithLock(block: (T) -> R): R = runBlocking { lock.withLock { block(value) } }
}

object TaskScopes {
    val background = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    fun create(context: kotlin.coroutines.CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** Runs block in scope, apart from the caller's coroutine. */
fun launchDetached(scope: CoroutineScope, block: suspend () -> Unit) = scope.launch { block() }

/** A Task that runs block every interval until it is cancelled. */
fun Task.Companion.periodic(interval: TimeSpan, block: suspend () -> Unit): Task<Unit> = Task {
    while (!isCompleted()) {
        kotlinx.coroutines.delay(interval.millisecondsLong)
        if (!isCompleted()) block()
    }
}

fun <T> Task<T>.cancel(cause: CancellationException) = fail(cause)

fun Throwable.describe(): String = "${this::class.simpleName}: $message"

fun Task.Companion.delay(span: TimeSpan): Task<Unit> = delay(span.millisecondsLong)
