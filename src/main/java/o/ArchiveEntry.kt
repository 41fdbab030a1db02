package o

/** An entry of an update archive, known by its path inside the archive. */
interface ArchiveEntry {
    fun path(): String
}
