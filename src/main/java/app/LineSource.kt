package app

import java.io.EOFException

/** Source of text lines; [read] returns the next line, of at most [limit] characters. */
fun interface LineSource {
    @Throws(EOFException::class)
    fun read(limit: Long): String
}
