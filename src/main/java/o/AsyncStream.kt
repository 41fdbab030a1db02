/*
 * Treats a RandomAccessStore as a sequential stream whose cursor is totalBytes: each read or write
 * hits the store at that offset, then advances it. When buffered is true, both paths hold one
 * shared AsyncMutex, so reads and writes never overlap.
 */
package o

import java.io.IOException

public class AsyncStream(
  @JvmField public val source: RandomAccessStore,
  @JvmField public var totalBytes: Long = 0L,
  @JvmField public var buffered: Boolean = false
) : AsyncReadChannel, AsyncWriteChannel, AsyncPositionedChannel, AsyncCloseable {

  private val lock: AsyncReadChannel.Config = AsyncReadChannel.Config()

  // One shared lock keeps buffered reads and buffered writes from interleaving.
  private val readBuffer: Lazy<AsyncMutex> = lazy { AsyncMutex() }
  private val writeBuffer: Lazy<AsyncMutex> = readBuffer

  override suspend fun read(buf: ByteArray, offset: Int, byteCount: Int): Int {
    return if (!buffered) {
      readChunk(buf, offset, byteCount)
    } else {
      readBuffer.value.withLock {
        readChunk(buf, offset, byteCount)
      }
    }
  }

  override suspend fun write(buf: ByteArray, offset: Int, byteCount: Int) {
    if (buffered) {
      writeBuffer.value.withLock {
        writeChunk(buf, offset, byteCount)
      }
    } else {
      writeChunk(buf, offset, byteCount)
    }
  }

  private suspend fun readChunk(buf: ByteArray, offset: Int, byteCount: Int) =
    source.readAt(totalBytes, buf, offset, byteCount).also { totalRead ->
      if (totalRead >= 0) {
        // Only a non-negative count moves the cursor; reading 10 bytes at offset 100 leaves it at
        // 110.
        totalBytes += totalRead
      }
    }

  private suspend fun writeChunk(buf: ByteArray, offset: Int, byteCount: Int) {
    source.writeAt(totalBytes, buf, offset, byteCount)
    // Advances by the requested byteCount, since writeAt's result is not used.
    totalBytes += byteCount
  }

  override suspend fun position(): Long = totalBytes

  override suspend fun size(): Long = source.size()

  /**
   * Negative when totalBytes has been set past the store's end.
   */
  public suspend fun remaining(): Long = size() - position()

  @Throws(IOException::class)
  override suspend fun close() {
    source.close()
  }
}
