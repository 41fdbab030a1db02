package o

// The pieces o/FirmwareSendContext.kt and o/FirmwareSendCoroutine.kt send a firmware with.

typealias PendingResult<T> = Task<T>
typealias SendJob = kotlinx.coroutines.Job
/** The firmware update being sent. */
typealias UpdateInfo = FirmwareInfo
/** The cancellation a request follows. */
typealias RequestContext = TaskContext

/** An item a firmware request gives back; no caller reads one yet. */
class RequestItem

/** One package of the firmware's hex text. */
class FirmwarePackage(@JvmField val data: String)

/** Sends package number index of total. */
fun interface PackageSender<A, B, C, D, E, R> {
    fun send(total: A, index: B, pkg: C, info: D, job: E): R
}

object FirmwareSplitter {
    /** The firmware's hex text in packages of chunkSize characters; the last may be shorter. */
    fun split(firmware: String, chunkSize: Int): List<String> = firmware.chunked(chunkSize)
}

/** How far sending a firmware is: percent (10..100), packages, and the seconds left. */
class FirmwareProgress {
    var updateInfo: UpdateInfo? = null
    var totalPackages = 0
    var remainingSeconds = 0L
    var isRunning = false
    var progress = 0
}
