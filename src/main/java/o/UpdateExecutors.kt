package o

import com.belrivio.core.shared.util.Version
import java.io.FileNotFoundException
import java.util.zip.ZipInputStream
import protocol.HexUtil

/**
 * An update package (.nimmstaupdate, or a .zip holding exactly one, o/ZipEntryFilter's rule): read once, its bytes
 * are sent as hex text in blocks (UpdateFile.sendHex), as the BLE script updater sends its script.
 */
internal class ZipUpdateExecutor(
    private val transport: ProtocolTransport,
    packetSize: Int,
    override val commService: (Int, Int, TransferFormat, HexType, HexData) -> DeferredTask<*>,
    override val transpiledBytes: HexData?,
    override val listener: ((HexFileState) -> Unit)?
) : UpdateFile {
    override val blockSize = (packetSize - 32).coerceIn(0, 256)
    override val hexFileState = HexFileState(false, 0, -1L, HexType.Unknown)
    override var hexFileContent = ""

    override fun send(device: ScannerDevice, files: List<FirmwareInfo>?): DeferredTask<Unit> = DeferredTask {
        if (blockSize == 0) throw Exception("Unknown Package size. Seems like scanner not supported")
        listener?.invoke(hexFileState)
        if (hexFileContent.isEmpty()) {
            val bytes = image(transport.commandChannel.request(transport.target, readHexFileCommand()))
            hexFileContent = bytes.joinToString("") { HexUtil.toHex(it.toInt() and 0xff, 2) }
        }
        sendHex(hexFileState.hexType).await()
    }

    private fun image(file: ByteArray): ByteArray {
        if (!(transport as ScannerTransport<*>).deviceName().endsWith(".zip")) return file
        val inner = mutableListOf<ByteArray>()
        ZipInputStream(file.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (entry.name.replace('\\', '/').substringAfterLast('/').substringAfterLast('.', "") == "nimmstaupdate") {
                    inner += zip.readBytes()
                }
            }
        }
        return inner.singleOrNull() ?: throw FileNotFoundException("Cannot find the single .nimmstaupdate file in zip")
    }

    override fun readVersionInfo(device: ScannerDevice): DeferredTask<FirmwareInfo> =
        DeferredTask { FirmwareInfo("Update Package Version Unknown", Version("1.x", true), HexType.Unknown) }

    override fun detectType(device: ScannerDevice): DeferredTask<HexType> = DeferredTask { HexType.Unknown }
}
