/*
 * Reads the loader's hex file, then detects its type and reports support only for MCU firmware or
 * bootloader files.
 */
package o

/**
 * Checks if hex file is supported.
 */
class HexFileSupportCheck constructor(private val loader: HexFileLoader) {

    fun invoke(device: ScannerDevice): DeferredTask<Boolean> = DeferredTask {
        Logger.detailedLog(HexFileLoader.TAG, "isSupported")
        HexFileReadTask(loader).invoke().await()
        val hexType = loader.detectType(device).await()
        // For unrecognised files, detectType throws UpdateFileException, which propagates instead
        // of yielding false.
        hexType == HexType.FirmwareMCU || hexType == HexType.Bootloader
    }
}
