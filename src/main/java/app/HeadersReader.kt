package app

import java.io.EOFException

class HeadersReader(@JvmField val reader: LineSource) {
    /**
     * One budget of 262144 characters (256 × 1024) is shared by all header lines.
     */
    private var remainingLimit: Long = 1024L * 256L
    @kotlin.jvm.Throws(
        EOFException::class,
    )
    fun readHeaders(): HeaderList {
        val headers = HeaderList.Builder()
        while (true) {
            val line = reader.read(remainingLimit)
            // Each line shrinks the limit left for the next read.
            remainingLimit -= line.length
            // An empty line ends the header block, so line[0] below always exists.
            if (line.isEmpty()) return headers.buildHeaders()
            // The search starts at index 1, so a leading colon is kept in the key. For example,
            // ":path:x" gives key ":path" and value "x".
            when (val colonIndex = line.indexOf(':', startIndex = 1)) {
                -1 -> if (line[0] == ':') {
                    // Line starts with a colon, that means we have an empty key.
                    headers.addHeaderLenient("", line.substring(1))
                } else {
                    // No colon, use whole line as a value and an empty string as a key.
                    headers.addHeaderLenient("", line)
                }
                // Use the first colon after the first character to detect the key-value boundary.
                else -> headers.addHeaderLenient(line.substring(0, colonIndex), line.substring(colonIndex + 1))
            }
        }
    }

    companion object
}
