package o

/** A scanner device; ready completes once the device can take commands. */
class ScannerDevice {
    @JvmField var ready: Task<Unit>? = null
    /** Its software-update commands (o/RunUpdate, o/RunUpdateChecks), set by the device layer. */
    lateinit var updateService: UpdateService
    /** Whether its firmware reports the status of each update part (UpdateStatus). */
    @JvmField var partStatusSupported = false
    fun supportsPartStatus() = partStatusSupported
    /** Its firmware version as the device reported it (app/BleScriptUpdater reads its build number). */
    @JvmField var firmware = com.belrivio.core.shared.util.Version("0")
    @JvmField val options = DeviceOptions()
}
