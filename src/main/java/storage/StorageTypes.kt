package storage

/** Closed with a suspending call. */
interface SuspendCloseable {
    suspend fun close()
}

enum class OpenMode { READ, CREATE_OR_TRUNCATE }

/** An open file of a [FileStorage]; reads and writes start at [position]. */
interface FileHandle : SuspendCloseable {
    var position: Long
}

/** A file opened for reading is an [app.AsyncInput]. */
typealias ByteSource = app.AsyncInput

interface ByteSink {
    suspend fun write(bytes: ByteArray, offset: Int, length: Int)
}

/** Up to [count] bytes; fewer when the data ends first. */
suspend fun ByteSource.readBytes(count: Int): ByteArray {
    val bytes = ByteArray(count)
    var n = 0
    while (n < count) {
        val read = read(bytes, n, count - n)
        if (read <= 0) break
        n += read
    }
    return bytes.copyOf(n)
}

/** Copies the rest of this source into [sink] and returns the number of bytes copied. */
suspend fun ByteSource.transferTo(sink: ByteSink): Long {
    val buffer = ByteArray(8192)
    var total = 0L
    while (true) {
        val read = read(buffer, 0, buffer.size)
        if (read <= 0) return total
        sink.write(buffer, 0, read)
        total += read
    }
}

/** Bytes [start] to [end], both included. */
data class ByteRange(val start: Long, val end: Long)

/** Times as Unix milliseconds. */
object EpochClock {
    fun now(): Double = System.currentTimeMillis().toDouble()
}

/** A path inside [storage]; [resolve] joins a key with one slash. */
data class StoragePath(val storage: FileStorage, val path: String) {
    fun resolve(key: String): StoragePath =
        StoragePath(storage, if (path.isEmpty()) key else "${path.trimEnd('/')}/${key.trimStart('/')}")

    override fun toString(): String = path
}

data class FileInfo(
    val path: StoragePath,
    val exists: Boolean,
    val isDirectory: Boolean,
    val size: Long,
    val ownerId: Long,
    val groupId: Long,
    val mode: Int,
    val owner: String,
    val group: String,
    val createdAt: Double,
    val modifiedAt: Double,
    val accessedAt: Double,
    val extra: Any? = null,
    val id: Any? = null,
)
