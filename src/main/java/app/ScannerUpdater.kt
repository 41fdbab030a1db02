package app

import com.belrivio.core.shared.util.Version
import o.HexData
import o.HexFileState
import o.ScannerDevice
import o.UpdateFile

// The BLE script updater (.uwc, o/PrepareSource) under the o update-file names (o/UpdateFile.kt).
typealias SuspendTask<T> = o.Task<T>
typealias PacketData = o.TransferFormat
typealias FirmwareType = o.HexType
typealias UpdateState = HexFileState
typealias FirmwareInfo = o.FirmwareInfo
typealias UpdateException = o.UpdateFileException
typealias ScriptSource = o.ProtocolTransport
typealias FileScriptSource = o.ScannerTransport<*>
typealias ScannerContext = ScannerDevice
typealias LogTagSource = BleScriptUpdater
typealias BackgroundTask = o.BackgroundTaskScope

var UpdateState.type: FirmwareType
    get() = hexType
    set(value) { hexType = value }

/** The device an updater reads its versions from. */
val ScannerContext.device: ScannerDevice get() = this

/** A device's versions as the device layer recorded them (o.ScannerDevice.firmware). */
object DeviceInfoReader {
    fun read(device: ScannerDevice): SuspendTask<ScannerDevice> = SuspendTask { device }
}

val Version.buildNumber: Int get() = buildNumber()

/** An o.UpdateFile under the script updater's member names; transfer sends its script text in blocks. */
interface ScannerUpdater : UpdateFile {
    fun packageSize(): Int
    fun packetWriter(): (Int, Int, PacketData, FirmwareType, HexData) -> SuspendTask<*>
    fun target(): HexData?
    fun progressCallback(): ((UpdateState) -> Unit)?
    fun scriptData(): String
    fun state(): UpdateState
    fun update(context: ScannerContext, list: List<FirmwareInfo>?): SuspendTask<Unit>
    fun readVersion(context: ScannerContext): SuspendTask<FirmwareInfo>
    fun readType(context: ScannerContext): SuspendTask<FirmwareType>

    fun transfer(type: FirmwareType) = sendHex(type)
    override val commService get() = packetWriter()
    override val transpiledBytes get() = target()
    override val listener get() = progressCallback()
    override val blockSize get() = packageSize()
    override val hexFileState get() = state()
    override val hexFileContent get() = scriptData()
    override fun send(device: ScannerDevice, files: List<FirmwareInfo>?) = update(device, files)
    override fun readVersionInfo(device: ScannerDevice) = readVersion(device)
    override fun detectType(device: ScannerDevice) = readType(device)
}
