package o

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Storage read and written at given positions (korio's AsyncStreamBase). */
interface RandomAccessStore {
    suspend fun readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int

    suspend fun writeAt(position: Long, buffer: ByteArray, offset: Int, length: Int)

    suspend fun size(): Long

    suspend fun close()
}

/** Reads bytes; a negative count means the end. */
interface AsyncReadChannel {
    suspend fun read(buffer: ByteArray, offset: Int, length: Int): Int

    /** Settings of a read channel. */
    class Config
}

/** Writes bytes. */
interface AsyncWriteChannel {
    suspend fun write(buffer: ByteArray, offset: Int, length: Int)
}

/** A channel with a position in a sized store. */
interface AsyncPositionedChannel {
    suspend fun position(): Long

    suspend fun size(): Long
}

/** Closed by a suspending call. */
interface AsyncCloseable {
    suspend fun close()
}

/** A lock for coroutines: withLock suspends until the lock is free. */
class AsyncMutex {
    private val mutex = Mutex()

    suspend fun <T> withLock(block: suspend () -> T): T = mutex.withLock { block() }
}
