package o

import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * An "inflate" strategy that decompresses data using "inflate" deflate compression that doesn't include a header.
 */
class InflatingReader internal constructor() : DecompressionStrategy {
    @Throws(DataFormatException::class)
    override suspend fun decompress(source: ByteInput, sink: ByteOutput) {
        // Input is read in chunks of up to 1024 bytes, and inflated output is written in chunks of
        // up to 1024 bytes.
        val buffer = ByteArray(1024)
        val inflateBuffer = ByteArray(1024)

        // Passing true means raw deflate data, with no zlib header or checksum expected.
        val inflater = Inflater(true)

        var n = 0
        try {
            while (!inflater.finished()) {
                if (inflater.needsInput()) {
                    n = source.readAvailable(buffer, 0, buffer.size)
                    if (n <= 0) break
                    inflater.setInput(buffer, 0, n)
                }

                val inflated = inflater.inflate(inflateBuffer)
                if (inflated > 0) {
                    sink.write(inflateBuffer, 0, inflated)
                }
            }
        } finally {
            // Hand the bytes the inflater did not consume back to the source
            val trailerLength = inflater.remaining
            // The unconsumed bytes sit at the end of the last chunk read; for n = 100 with 12
            // remaining, buffer[88..99] is unread.
            source.pushback.unread(buffer, n - trailerLength, trailerLength)

            // Inflater state is released only after remaining has been read.
            inflater.end()
        }
    }
}
