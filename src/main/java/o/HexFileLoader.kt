package o

import com.belrivio.core.shared.util.Version
import kotlin.math.floor
import kotlin.math.ln

/**
 * Loads hex file from scanner and checks if hex files fits.
 *
 * @param transport The communication protocol.
 * @param packetSize The write size the packet size is derived from.
 * @param hexData The hex data.
 * @param onStateChanged Notified about changes of the [HexFileState].
 */
class HexFileLoader constructor(
    internal val transport: ProtocolTransport,
    packetSize: Int,
    private val commandService: (Int, Int, TransferFormat, HexType, HexData) -> DeferredTask<*>,
    val hexData: HexData?,
    private val onStateChanged: ((HexFileState) -> Unit)?
) : UpdateFile {
    companion object {
        internal val TAG = HexFileLoader::class.simpleName!!
    }
    /**
     * Parse progress reaches the listener only after send sets this. The initial progress-0
     * notification is sent regardless.
     */
    internal var callbackEnabled = false
    /**
     * Block size is the largest power of two not above packetSize - 32, capped at 256. For
     * example, 200 gives 168, which gives 128, and 600 gives 256. If packetSize - 32 is zero or
     * less, the block size becomes 0.
     */
    private val maxLength = packetSize - 32
    /**
     * The size of the packets, a power of two of at most 256.
     */
    private val packetSize: Int = Math.pow(2.0, floor(ln(maxLength.toDouble()) / ln(2.0)).coerceAtMost(8.0)).toInt()
    internal val state = HexFileState(false, 0, -1L, HexType.Unknown)

    internal var error : Throwable? = null
    internal var firstWord : Long? = null
    internal var secondWord : Int? = null
    internal val hexText = java.lang.StringBuilder()
    /**
     * Makes the read and parse happen once per loader. Later HexFileReadTask calls reuse the stored
     * results or rethrow the stored error.
     */
    internal var started = false

    init {
        Logger.detailedLog(TAG, "Got Hex file")
    }

    override val commService: (Int, Int, TransferFormat, HexType, HexData) -> DeferredTask<*>
        get() = commandService
    override val transpiledBytes: HexData?
        get() = hexData
    override val listener: ((HexFileState) -> Unit)?
        get() = onStateChanged
    override val blockSize: Int
        get() = packetSize
    override val hexFileState: HexFileState
        get() = state
    override val hexFileContent: String
        get() = hexText.toString()


    /**
     * Sends bytes to scanner.
     */
    override fun send(device: ScannerDevice, files: List<FirmwareInfo>?): DeferredTask<Unit> = DeferredTask {
        Logger.detailedLog(TAG, "Send")
        callbackEnabled = true
        // The block size is 0 when packetSize is 32 or less.
        if (blockSize == 0) throw Exception("Unknown Package size. Seems like scanner not supported")

        // Loads and parses the hex file. The detectType call below reuses that result instead of
        // reading it again.
        HexFileReadTask(this@HexFileLoader).invoke().await()
        val hexType = detectType(device).await()
        sendHex(hexType).await()
    }

    /**
     * Gets the hex file type String and version String (maybe).
     * @return [FirmwareInfo] with the version text, the version and the hex type
     */
    override fun readVersionInfo(device: ScannerDevice): DeferredTask<FirmwareInfo> = DeferredTask {
        val hexFileSupportCheck = HexFileSupportCheck(this@HexFileLoader).invoke(device).await()

        if (!hexFileSupportCheck) throw UpdateFileException("Update file is not supported.")
        // detectType runs twice here. Both calls work on the same cached parse, so they give the
        // same type.
        FirmwareInfo(
            if (detectType(device).await() == HexType.FirmwareMCU) "Firmware Version Unknown" else "Bootloader Version Unknown",
            Version("1.x", true),
            detectType(device).await()
        )

    }

    /** The hex type detection
     * @return [HexType] The detected hex type
     */
    override fun detectType(device: ScannerDevice): DeferredTask<HexType> = HexTypeDetector(this).invoke()
}
