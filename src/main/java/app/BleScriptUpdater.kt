/*
 * Runs a BLE script update for a scanner, with a packet size taken from the link MTU. Both update
 * and readVersion first run ScriptDownload. It fetches the script once per instance and keeps it
 * as hex text in scriptBuilder. In update, readType then sets the shared updateState to ScriptBLE
 * and passes that type to transfer. The companion object gives ScriptDownload and ScriptBleSetup
 * access to the private flags, failure and builder, and every call on one instance shares that
 * state.
 */
package app

import com.belrivio.core.shared.util.Version
import kotlin.Unit
import o.HexData as UpdateTarget

class BleScriptUpdater(
    private val scriptSource: ScriptSource,
    mtu: Int,
    private val writePacket: (Int, Int, PacketData, FirmwareType, UpdateTarget) -> SuspendTask<*>,
    private val updateTarget: UpdateTarget?,
    val onProgress: ((UpdateState) -> Unit)?
) : ScannerUpdater {
    /**
     * update sets this before the download so that ScriptDownload reports progress through
     * onProgress. readVersion leaves it false, so its download reports nothing unless markUpdating
     * was called.
     */
    private var updating: Boolean = false
    /**
     * This is set before the fetch starts, so later ScriptDownload calls on this instance skip the
     * fetch and only rethrow any stored failure.
     */
    private var downloadStarted: Boolean = false
    val updateState: UpdateState
    private val payloadSize: Int
    val packetSize: Int
    /**
     * Holds an error caught during the download; once set, every ScriptDownload call on this
     * instance rethrows it.
     */
    private var failure: Throwable? = null
    private val scriptBuilder: StringBuilder = StringBuilder()

    init {
        // For example, mtu 185 gives payloadSize 153 and floor(log2 153) = 7, so packetSize is
        // 128. mtu 600 would give 2^9 but is capped at 2^8 = 256. An mtu of 32 or less makes the
        // log -Infinity or NaN, and packetSize becomes 0.
        val payloadSize = mtu - 32
        this.payloadSize = payloadSize
        // Largest power of two that fits into the payload, at most 256
        this.packetSize = Math.pow(
            2.0, Math.min(
                8.0,
                Math.floor(Math.log(payloadSize.toDouble()) / Math.log(2.0))
            )
        ).toInt()
        // The type stays Unknown until ScriptDownload or ScriptBleSetup sets it to ScriptBLE.
        updateState =
            UpdateState(false, 0, -1L, FirmwareType.Unknown)
    }

    override fun packageSize(): Int {
        return packetSize
    }

    override fun packetWriter(): (Int, Int, PacketData, FirmwareType, UpdateTarget) -> SuspendTask<*> {
        return writePacket
    }

    override fun target(): UpdateTarget? {
        return updateTarget
    }

    override fun progressCallback(): ((UpdateState) -> Unit)? {
        return onProgress
    }

    override fun scriptData(): String {
        return scriptBuilder.toString()
    }

    override fun state(): UpdateState {
        return updateState
    }

    override fun update(context: ScannerContext, list: List<FirmwareInfo>?): SuspendTask<Unit> {
        return SuspendTask {
            updating = true
            // packetSize is 0 only when mtu is 32 or less (see init).
            if (packetSize == 0) {
                throw Exception("Unknown Package size. Seems like scanner not supported")
            }

            // Initializing BLE Script
            SuspendTask { ScriptDownload(this@BleScriptUpdater).invoke() }.await()
            val type = readType(context).await()
            transfer(type).await()
        }
    }

    override fun readVersion(context: ScannerContext): SuspendTask<FirmwareInfo> {
        return SuspendTask {
            SuspendTask { ScriptDownload(this@BleScriptUpdater).invoke() }.await()
            // The device info is read a second time in the condition. The update is refused only
            // when the first build number is below 135 and the second read's build number is not
            // 0.
            val deviceInfo = DeviceInfoReader.read(context.device).await()
            // Older builds are rejected unless the build number is reported as 0
            if (deviceInfo.firmware.buildNumber < 135 &&
                DeviceInfoReader.read(context.device).await().firmware.buildNumber != 0
            ) {
                // The cast throws ClassCastException unless scriptSource is a FileScriptSource.
                // Backslashes count as slashes and only the part after the last one is kept, e.g.
                // "dir\a.txt" becomes "a.txt".
                val source = scriptSource as FileScriptSource
                val fileName = source.deviceName().replace('\\', '/').substringAfterLast('/')
                throw UpdateException(fileName, "Updating BLE Script is only supported on HS 50 with buildNumber >= 135.")
            }

            // A fixed FirmwareInfo is returned whatever the device reports.
            return@SuspendTask FirmwareInfo(
                "BLE Script Version Unknown",
                Version("1.x", true),
                FirmwareType.ScriptBLE
            )
        }
    }

    override fun readType(context: ScannerContext): SuspendTask<FirmwareType> {
        return SuspendTask { ScriptBleSetup(this@BleScriptUpdater).invoke() }
    }

    companion object {
        private val TAG: String = LogTagSource::class.simpleName!!
            get() = field

        /**
         * These accessors let ScriptDownload and ScriptBleSetup read and change an updater's
         * private state.
         */
        @JvmStatic
        fun scriptBuilder(updater: BleScriptUpdater): StringBuilder {
            return updater.scriptBuilder
        }

        @JvmStatic
        fun setFailure(updater: BleScriptUpdater, throwable: Throwable?) {
            updater.failure = throwable
        }

        @JvmStatic
        fun tag(): String {
            return TAG
        }

        @JvmStatic
        fun isUpdating(updater: BleScriptUpdater): Boolean {
            return updater.updating
        }

        @JvmStatic
        fun failure(updater: BleScriptUpdater): Throwable? {
            return updater.failure
        }

        @JvmStatic
        fun markDownloadStarted(updater: BleScriptUpdater) {
            updater.downloadStarted = true
        }

        @JvmStatic
        fun scriptSource(updater: BleScriptUpdater): ScriptSource {
            return updater.scriptSource
        }

        @JvmStatic
        fun isDownloadStarted(updater: BleScriptUpdater): Boolean {
            return updater.downloadStarted
        }

        @JvmStatic
        fun markUpdating(updater: BleScriptUpdater) {
            updater.updating = true
        }
    }
}
