/*
 * Builds an UpdatePackageInfo from the update files inside a functional unit. load parses and
 * caches the files in tagsCollector.updateFiles and publishes progress. It then rejects packages
 * that have no files or repeated package names, and derives the install and rollback flags from
 * the parsed files. The swiid and target version come from updateFileInfo.releaseInfo, which must
 * be non-null.
 */
package o

import com.belrivio.core.shared.textprotocolapi.softwareupdate.model.UpdateFileInfo
import java.util.Locale

class UpdateFilesLoader(
    private val tagsCollector: UpdatePackage,
    private val extractor: UpdateExtractor,
    private val progressPublisher: ProgressPublisher?,
    private val updateFileInfo: UpdateFileInfo,
) {
    suspend fun load(smuFunctionalUnit: FunctionalUnit): UpdatePackageInfo {
        // The scan only runs while updateFiles is still null, so a later load reuses the earlier
        // map. File names match the .nimmstaupdate suffix regardless of case and are taken in
        // sorted order.
        tagsCollector.updateFiles = tagsCollector.updateFiles ?: smuFunctionalUnit
            .listFiles()
            .sorted()
            .filter { it.lowercase(Locale.getDefault()).endsWith(".nimmstaupdate") }
            .map { name ->
                // Update files that cannot be read are skipped
                try {
                    val functionalUnitPackage = UpdatePackage(
                        smuFunctionalUnit.openFile(name),
                        tagsCollector.settings,
                        tagsCollector.config
                    )
                    val extractedObjects = tagsCollector.processUpdateFile(
                        extractor,
                        SuspendLazy { functionalUnitPackage.readUpdateFile(extractor) }.get()
                    )
                    name to extractedObjects
                } catch (e: UpdateFileReadException) {
                    // This null is removed by filterNotNull, so an unreadable file only leaves the
                    // map smaller.
                    null
                }
            }
            .filterNotNull()
            .toMap()

        progressPublisher?.publish()

        val allTags = tagsCollector.updateFiles

        if (allTags?.isEmpty() == true) {
            val updateName = tagsCollector.source.path()
            // Only the last path segment is reported, so a source path like C:\pkgs\a.zip becomes
            // a.zip.
            throw UpdatePackageException(
                updateName.replace('\\', '/').takeLastWhile { it != '/' },
                "Update package does not contain any update file. Please try different one."
            )
        }

        // Each file must have its own packageName; three files with two distinct names give 2 != 3
        // and fail.
        if (allTags?.values?.map { it.packageName }?.toList()?.distinct()?.size != tagsCollector.updateFiles?.size) {
            val updateName = tagsCollector.source.path()
            throw UpdatePackageException(
                updateName.replace('\\', '/').takeLastWhile { it != '/' },
                "Update package does contain duplicated packages. This is not supported right now."
            )
        }

        val updatedSwiid = updateFileInfo.releaseInfo!!.swiid
        val targetVersion = updateFileInfo.releaseInfo.version
        val updatePackageType = UpdatePackageType.Release

        // A manual update is needed if any file needs install, and rollback is possible only if
        // every file allows it.
        val isManualUpdateNeeded = tagsCollector.updateFiles!!.values.any { it.needsInstall }
        val isRollbackPossible = tagsCollector.updateFiles!!.values.all { it.isRollbackPossible }

        return UpdatePackageInfo(
            updatedSwiid = updatedSwiid,
            targetVersion = targetVersion,
            updatePackageType = updatePackageType,
            isManualUpdateNeeded = isManualUpdateNeeded,
            isRollbackPossible = isRollbackPossible,
            isMultiUpdateSupported = extractor.supportsMultiUpdate(),
            allUpdateFiles = tagsCollector.updateFiles!!.values.toList(),
            updateFiles = extractor
                .supportsMultiUpdate()
                .let {
                    if (it) {
                        tagsCollector.updateFiles!!.values
                            .filter { updateFileToInstall -> updateFileToInstall.needsInstall }
                    } else {
                        // Without multi-update support, only the first file needing install is
                        // returned, in map order, which is sorted name order when the map was
                        // built here.
                        val fileToInstall = tagsCollector.updateFiles!!.values.find { it.needsInstall }
                        fileToInstall?.let { listOf(it) } ?: emptyList()
                    }
                }
        )
    }
}
