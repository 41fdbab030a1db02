package o

import java.util.concurrent.atomic.AtomicReference

/** An atomic cell: get, compareAndSet (by reference). */
typealias Cell<T> = AtomicReference<T>

/** Adds one to a counter cell. */
fun Cell<Int>.releaseReferences(): Int = updateAndGet { it + 1 }

class HexAddressException(message: String) : Exception(message)

/** Receives an Intel HEX file's data records (absolute address, bytes), then finish() after the last. */
interface HexDataSink {
    fun write(address: Long, bytes: ByteArray)
    fun finish()
}

/** Reads Intel HEX text (":LLAAAATT<data>CC" lines); extended segment (02) and linear (04) address records set the base. */
class IntelHexParser(private val text: String) {
    fun parse(sink: HexDataSink) {
        var base = 0L
        for (line in text.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }) {
            if (!line.startsWith(":")) throw IllegalArgumentException("Not an Intel HEX record: $line")
            val record = app.Hex.fromHex(line.substring(1))
            val length = record[0].toInt() and 0xFF
            if (record.size != length + 5 || record.sumOf { it.toInt() } and 0xFF != 0) throw IllegalArgumentException("Bad Intel HEX record: $line")
            val value = ((record[1].toInt() and 0xFF) shl 8 or (record[2].toInt() and 0xFF)).toLong()
            val data = record.copyOfRange(4, 4 + length)
            val dataValue = data.fold(0L) { acc, b -> acc shl 8 or (b.toLong() and 0xFF) }
            when (record[3].toInt()) {
                0 -> sink.write(base + value, data)
                1 -> break
                2 -> base = dataValue shl 4
                4 -> base = dataValue shl 16
            }
        }
        sink.finish()
    }
}
