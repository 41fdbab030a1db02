/*
 * Sends a software update to a scanner as a suspend function object. If the requested update file
 * info carries a release, it hands off to sendRelease and stops; otherwise it takes the legacy
 * route of uploading the package, completing the upload and installing the result, awaiting each
 * step in turn.
 */
package o

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.textprotocolapi.softwareupdate.model.UpdateFileInfo

internal class SoftwareUpdateCoroutine(
    private val updater: SoftwareUpdater,
    private val connection: ScannerConnection,
    private val packages: List<UpdatePackage>?,
    private val settings: UpdateSettings?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        Platform.logger().log(
            SoftwareUpdater.logTag,
            "Starting to send software update to scanner ${updater.scannerName}"
        )

        val updateFileInfo: UpdateFileInfo? = updater.requestUpdateFileInfo()
        val isLegacySoftwareUpdate = updateFileInfo?.release == null
        if (!isLegacySoftwareUpdate) {
            Platform.logger().log(SoftwareUpdater.logTag, "Sending Release...")
            updater.sendRelease(connection, packages, settings).await()
            return
        }

        // The legacy route needs a known package size, so a zero value throws before any upload
        // starts.
        val isPackageSizeUnknown = updater.packageSize == 0
        if (isPackageSizeUnknown) {
            throw Exception("Unknown Package size. Seems like the scanner is not supported")
        }

        updater.uploadPackage(settings ?: defaultUpdateSettings(), connection)
        val uploadResult = updater.completeUpload(connection).await()
        updater.install(uploadResult).await()
    }
}
