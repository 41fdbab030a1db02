package o

/**
 * Determines the hex file type from the start address, the second word and the length of the loaded hex file.
 * Throws [UpdateFileException] if hex file type is not supported.
 *
 * @param loader The hex file to determine the type.
 */
class HexTypeDetector constructor(private val loader: HexFileLoader) {
    operator fun invoke(): DeferredTask<HexType> = DeferredTask {

        Logger.detailedLog(HexFileLoader.TAG, "type")
        HexFileReadTask(loader).invoke().await()
        val state = loader.state
        val firstWord = loader.firstWord
        val secondWord = loader.secondWord
        // MCU
        state.hexType = if (firstWord == 134266880L && secondWord != null && secondWord > 0x3E8 && loader.hexText.length > 0x1F40) {
            HexType.FirmwareMCU
        }
        // BOOTLOADER
        else if (firstWord == 134217728L && loader.hexText.length > 0x3E8) {
            // The transport must be a ScannerTransport, or the cast throws before the exception is
            // built.
            if (secondWord != null && secondWord > 0xFA0) throw UpdateFileException((loader.transport as ScannerTransport<*>).deviceName(), "The bootloader is too big. Validation failed.")
            HexType.Bootloader
        } else throw UpdateFileException((loader.transport as ScannerTransport<*>).deviceName(), "Could not determine type of hex file.")
        loader.state.hexType
    }

}
