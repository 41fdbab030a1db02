package o

/** An entry of an update archive, known by its path inside the archive. */
interface ArchiveEntry {
    fun path(): String
    /** The archive holding this entry, and the folder in it the entry stands for. */
    val archive: Archive
    val root: String
}

/** An update archive: entries lists the entries under a folder. */
interface Archive {
    fun entries(root: String): kotlinx.coroutines.flow.Flow<ArchiveEntry>
}
