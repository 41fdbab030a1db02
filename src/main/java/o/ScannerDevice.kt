package o

/** A scanner device; ready completes once the device can take commands. */
class ScannerDevice {
    @JvmField var ready: Task<Unit>? = null
    /** Its software-update commands (o/RunUpdate, o/RunUpdateChecks), set by the device layer. */
    lateinit var updateService: UpdateService
    /** Whether its firmware reports the status of each update part (UpdateStatus). */
    @JvmField var partStatusSupported = false
    fun supportsPartStatus() = partStatusSupported
}
