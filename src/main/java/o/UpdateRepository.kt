package o

import com.belrivio.core.shared.textprotocolapi.softwareupdate.model.UpdateFileInfo

/** Where an update's archives are opened: openZip opens the zip file of entry (inner: one inside another) for block. */
interface UpdateRepository {
    suspend fun openZip(entry: ArchiveEntry, inner: Boolean, block: suspend (ArchiveEntry) -> Any?): Any?

    /** The update prepared by processUpdate, kept for reuse. */
    var preparedUpdate: PreparedUpdate?

    /** The update's file info (release or packages), null when the update has none. */
    suspend fun loadUpdateFileInfo(): UpdateFileInfo?
    suspend fun sendOneStageImage(type: PackageType)
    suspend fun splitAndConvert(device: ConnectedDevice, info: UpdateFileInfo?, progress: (Int) -> Unit): PreparedUpdate
    suspend fun <T> openUpdateArchive(block: suspend (ArchiveEntry) -> T): T
    suspend fun convertUpdateArchive(device: ConnectedDevice, progress: (Int) -> Unit, info: UpdateFileInfo, archive: ArchiveEntry): PreparedUpdate

    companion object {
        val tag: String = UpdateRepository::class.java.simpleName
    }
}
