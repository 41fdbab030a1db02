package o

/** A way of decompressing what source gives into sink (korio's CompressionMethod). */
interface DecompressionStrategy {
    suspend fun decompress(source: ByteInput, sink: ByteOutput)
}

/** Bytes read as they come, with a pushback for bytes read past the end of what was wanted. */
interface ByteInput {
    val pushback: Pushback

    suspend fun readAvailable(buffer: ByteArray, offset: Int, length: Int): Int

    /** Takes bytes back so the next read returns them first. */
    interface Pushback {
        fun unread(buffer: ByteArray, offset: Int, length: Int)
    }
}

/** Where decompressed bytes are written. */
interface ByteOutput {
    suspend fun write(buffer: ByteArray, offset: Int, length: Int)
}
