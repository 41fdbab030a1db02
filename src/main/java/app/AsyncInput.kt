package app

/** Bytes read with suspending calls; read gives the count read, 0 or less when no more data. */
interface AsyncInput {
    suspend fun read(bytes: ByteArray, offset: Int, length: Int): Int
    suspend fun close()
    suspend fun size(): Long
    suspend fun position(): Long
}

/** Bytes buffered ahead of a reader in [queue], and [position]: how many were handed on. */
class CountingBuffer {
    val queue = okio.Buffer()
    var position = 0L

    fun write(bytes: ByteArray, offset: Int, length: Int) {
        queue.write(bytes, offset, length)
    }
}
