/*
 * Makes sure the script is downloaded, then sets the shared updateState to ScriptBLE and returns
 * that type.
 */
package app

class ScriptBleSetup(private val updater: BleScriptUpdater) {
    suspend operator fun invoke(): FirmwareType {
        SuspendTask { ScriptDownload(updater).invoke() }.await()
        return updater.updateState.apply {
            type = FirmwareType.ScriptBLE
        }.let {
            it.type
        }
    }
}
