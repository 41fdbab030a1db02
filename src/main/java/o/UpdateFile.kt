package o

import com.belrivio.core.shared.util.Version
import common.TextEncoding

// The HS 50 SDK's update-file pieces (o/HexFileLoader.kt and its tasks, o/UpdateSession.kt and its steps), under the
// names their callers use.

typealias DeferredTask<T> = Task<T>

/** The cancellation a transfer and its packet commands follow. */
typealias HexData = TaskContext

/** One packet of a transfer (bytes and their text encoding). */
typealias TransferFormat = common.ByteData

typealias UpdateExecutor = UpdateFile
typealias UpdateClient = ScannerDevice
typealias UpdateResult = FirmwareInfo

/** What an update file holds. */
enum class HexType { Unknown, FirmwareMCU, Bootloader, ScriptBLE }

/** Progress of a file transfer in percent (parsing gives the first 10); remainingTime is -1 while unknown. */
data class HexFileState(var finished: Boolean, var progress: Int, var remainingTime: Long, var hexType: HexType)

/** The version text, version and type of an update file; error is why an update of it failed (o/RunUpdate). */
data class FirmwareInfo(val name: String, val version: Version, val type: HexType, val error: Throwable? = null)

open class UpdateFileException(val fileName: String?, message: String) : Exception(message) {
    constructor(message: String) : this(null, message)
}

class UnsupportedFileException(fileName: String) : UpdateFileException(fileName, "Update file is not supported.")
class PendingUpdateException(message: String) : Exception(message)
class UpdateFailedException(message: String) : Exception(message)

/** The device's software-update commands: per-part status, permission to install, preparing a transfer. */
interface UpdateService {
    fun partStatuses(endpoint: HexData): Task<UpdateStatus>
    fun allowUpdate(endpoint: HexData, allow: Boolean): Task<*>
    fun prepareUpdate(): Task<*>
}

/** Where an update file is read from: commandChannel answers request(target, range) with those bytes of it. */
interface ProtocolTransport {
    val commandChannel: CommandChannel
    val target: String
}

fun interface CommandChannel {
    suspend fun request(target: String, range: LongRange): ByteArray
}

/** The whole file. */
fun readHexFileCommand(): LongRange = 0L until Long.MAX_VALUE

/** An update-file source with a name (its file's), which errors about the file report. */
interface ScannerTransport<T> : ProtocolTransport {
    fun deviceName(): String
}

/** A firmware file the scanner can be updated with: read, typed, then sent block by block (sendHex). */
interface UpdateFile {
    val commService: (Int, Int, TransferFormat, HexType, HexData) -> DeferredTask<*>
    val transpiledBytes: HexData?
    val listener: ((HexFileState) -> Unit)?
    val blockSize: Int
    val hexFileState: HexFileState
    val hexFileContent: String

    fun send(device: ScannerDevice, files: List<FirmwareInfo>?): DeferredTask<Unit>
    fun readVersionInfo(device: ScannerDevice): DeferredTask<FirmwareInfo>
    fun detectType(device: ScannerDevice): DeferredTask<HexType>

    /**
     * Sends hexFileContent as text in blocks of blockSize characters, one
     * commService(index, count, block, type, cancellation) after another; progress runs from 10 to 100.
     */
    fun sendHex(type: HexType): DeferredTask<Unit> = DeferredTask(transpiledBytes) {
        val blocks = hexFileContent.chunked(blockSize)
        blocks.forEachIndexed { i, block ->
            commService(i, blocks.size, TransferFormat(TextEncoding.encode(block, TransferFormat.defaultEncoding())), type, token).await()
            hexFileState.progress = 10 + 90 * (i + 1) / blocks.size
            listener?.invoke(hexFileState)
        }
    }
}
