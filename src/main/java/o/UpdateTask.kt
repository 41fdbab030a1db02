package o

import core.DeviceUpdateParameters

/** The kinds of update package: a release, or one package named after its file type. */
typealias PackageType = core.UpdateFileType

typealias UpdateException = UpdateFileException

/** A connected device whose versions (deviceInfo) updates are checked against; null until read. */
interface ConnectedDevice {
    val deviceInfo: DeviceUpdateParameters?
}

/** One update step: execute runs block; progress receives its percentage. */
class UpdateTask(val progress: (Int) -> Unit = {}, private val block: suspend () -> Unit) {
    suspend fun execute() = block()
}

/** An update converted and ready to send (what splitAndConvert / convertUpdateArchive give). */
class PreparedUpdate
