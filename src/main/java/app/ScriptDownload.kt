/*
 * Downloads the BLE script once per updater and converts it to hex on a background task. It then
 * stores the text in the updater's scriptBuilder and reports progress through onProgress along the
 * way.
 */
package app

class ScriptDownload(private val updater: BleScriptUpdater) {
    suspend operator fun invoke() {
        // Errors are kept as the updater's failure instead of being thrown here, so this call and
        // every later one rethrow the same error at the end.
        if (!BleScriptUpdater.isDownloadStarted(updater)) {
            try {
                updater.updateState.progress = 0
                updater.updateState.type = FirmwareType.ScriptBLE
                if (BleScriptUpdater.isUpdating(updater)) {
                    updater.onProgress?.invoke(updater.updateState)
                }
                BleScriptUpdater.markDownloadStarted(updater)
                val source = BleScriptUpdater.scriptSource(updater)
                val temp_data = source.commandChannel.request(source.target, o.readHexFileCommand())
                writeHex(temp_data)
            } catch (e: Throwable) {
                BleScriptUpdater.setFailure(updater, e)
            }
        }
        val failure = BleScriptUpdater.failure(updater)
        if (failure != null) {
            throw failure
        }
    }

    // Converts the script in the background and reports its progress every second until done
    private suspend fun writeHex(temp_data: Any?) {
        val data: AtomicBox<Any?> = AtomicBoxImpl(temp_data)
        val progress: AtomicBox<Int> = AtomicBoxImpl(0)
        val done: AtomicBox<Boolean> = AtomicBoxImpl(false)
        val hex: AtomicBox<String> = AtomicBoxImpl("")
        val error: AtomicBox<Throwable?> = AtomicBoxImpl(null)
        BackgroundTask.launch { HexWriter(data, progress, hex, done, error).invoke() }
        while (!done.get()) {
            // HexWriter reports 0–9, so this shows 0–90 in steps of 10; e.g. byte 550 of 1000
            // gives 5 and shows 50. The loop exits once done without a final update and can wait
            // up to a second after HexWriter ends.
            updater.updateState.progress = progress.get() * 10
            if (BleScriptUpdater.isUpdating(updater)) {
                o.Logger.detailedLog(BleScriptUpdater.tag(), "Invoke percent ${updater.updateState.progress}")
                updater.onProgress?.invoke(updater.updateState)
            }
            kotlinx.coroutines.delay(1000L)
        }
        if (error.get() != null) {
            throw error.get()!!
        }
        val builder = BleScriptUpdater.scriptBuilder(updater)
        // Cleared first so that scriptData() returns only this download's hex text.
        builder.setLength(0)
        BleScriptUpdater.scriptBuilder(updater).append(hex.get())
    }
}
