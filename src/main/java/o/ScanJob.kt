package o

import java.util.concurrent.CancellationException

// The pieces of the HS 50 SDK's scan jobs (o/ScanCallback.kt, o/ScanJobImpl.kt) that the tree lacks.

/** A running scan for HS 50 devices: it stops by itself after its timeout (ms, none when 0 or less). */
interface ScanJob {
    fun isRunning(): Boolean
    fun setPattern(pattern: Pattern?)
    fun setTimeout(timeout: Long)
    fun stop()
}

/** The scanner the jobs register with while they run. */
interface ScanScope {
    fun start(job: ScanJob)
    fun stop(job: ScanJob)

    object Defaults {
        /** Added to the RSSI threshold when a pattern filters the results (dB). */
        fun offset(): Double = 0.0
    }
}

/** Signal strengths in dBm. */
object Rssi {
    fun defaultThreshold(): Double = -90.0
    fun offset(threshold: Double, offset: Double): Double = threshold + offset
    fun compare(a: Double, b: Double): Int = a.compareTo(b)
}

/** Text a device's advertisement has to contain. */
class Pattern(private val text: String) {
    override fun toString(): String = text
}

/** Completes after the timeout (ms) unless cancelled first; its listeners then get the value. */
class TimeoutJob<T> private constructor(private val task: Task<T>) {
    fun onComplete(listener: (T) -> Unit) {
        task.onSuccess { listener(it as T) }
    }

    fun cancel(cause: CancellationException) = task.fail(cause)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> create(timeout: Long): TimeoutJob<T> = TimeoutJob(Task { kotlinx.coroutines.delay(timeout); Unit as T })
    }
}

interface Codec
interface Advertisement
interface DecodedRecord
interface DeviceDetails
interface Extras

class ScanTimeoutException(message: String) : Exception(message)
class ScanDisabledException : Exception("Scan disabled")
class ScanPermissionException : SecurityException("Scan permission lost")
class ScanUnknownException(message: String) : Exception(message)
