/*
 * Finds the only .nimmstaupdate entry under the archive root, opens it with openZip and hands it
 * to the block, returning the block's result.
 */
package o

import com.belrivio.core.shared.platform.Platform
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList

internal suspend fun UpdateRepository.splitZip(
    archiveEntry: ArchiveEntry,
    block: suspend (ArchiveEntry) -> Any?
): Any? {
    val zipEntries = ZipEntryFlow(archiveEntry.archive.entries(archiveEntry.root))
    // Counting via toList makes both zero matches and several matches fail.
    if (zipEntries.toList().size != 1) {
        throw FileNotFoundException("Cannot find the single .nimmstaupdate file in zip")
    }
    val innerZipEntry = zipEntries.first()
    val logger = UpdateRepository.tag
    Platform.logger().log(logger, "Opening inner Zip file $innerZipEntry")
    return openZip(innerZipEntry, true) { block(it) }
}
