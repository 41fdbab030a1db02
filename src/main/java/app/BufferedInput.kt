/*
 * Wraps an AsyncInput and stages its bytes in a CountingBuffer: read calls fill, which copies
 * delegate data into the sink's queue. read then drains that queue and advances the sink's
 * position, which position() reports; close and size go straight to the delegate.
 */
package app

import java.io.IOException

internal open class BufferedInput(
    open var delegate: AsyncInput
) : AsyncInput {
    private val scratch: ByteArray = ByteArray(4)
    private val buffer: ByteArray = ByteArray(8192)
    val sink: CountingBuffer = CountingBuffer()

    var bufferSize: Int = buffer.size

    /** Reads from [delegate] until [sink] holds at least [limit] bytes or the delegate has no more data. */
    suspend fun fill(limit: Int): BufferedInput {
        while (sink.queue.size < limit) {
            // Each delegate read is capped at the smaller of 8192 and limit, so with limit 10000
            // each read asks for 8192 bytes.
            val maxToCopy = if (buffer.size < limit) buffer.size else limit
            val bytesRead = delegate.read(buffer, 0, maxToCopy)
            // A zero or negative count ends filling, so the queue may hold fewer than limit bytes.
            if (bytesRead <= 0) break
            sink.write(buffer, 0, bytesRead)
        }
        return this
    }

    @Throws(IOException::class)
    override suspend fun close() = delegate.close()

    override suspend fun size(): Long = delegate.size()

    override suspend fun position(): Long = sink.position

    override suspend fun read(
        bytes: ByteArray,
        offset: Int,
        length: Int,
    ): Int {
        val filled = fill(length).sink
        val bytesRead = filled.queue.read(bytes, offset, length)
        if (bytesRead > 0) {
            // Only bytes actually handed out advance position, so position() counts consumed bytes
            // rather than the delegate's offset.
            filled.position += bytesRead.toLong()
        }
        return bytesRead
    }
}
