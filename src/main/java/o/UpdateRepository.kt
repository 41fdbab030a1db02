package o

/** Where an update's archives are opened: openZip opens the zip file of entry (inner: one inside another) for block. */
interface UpdateRepository {
    suspend fun openZip(entry: ArchiveEntry, inner: Boolean, block: suspend (ArchiveEntry) -> Any?): Any?

    companion object {
        val tag: String = UpdateRepository::class.java.simpleName
    }
}
