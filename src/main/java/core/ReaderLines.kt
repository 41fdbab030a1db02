@file:JvmName("ReaderLines")

package core

import java.io.BufferedReader
import java.io.Reader
import o.ConstrainedOnceSequence as SinglePassSequence

/**
 * Reads all lines of this reader into a list and closes the reader.
 */
public fun Reader.readLines(): List<String> {
    val result = arrayListOf<String>()
    forEachLine { result.add(it) }
    return result
}

private fun Reader.forEachLine(cc: Action1<in String, Unit>) {
    val reader = buffered()
    // use closes the buffered reader, and with it this reader, even if cc throws.
    reader.use { br ->
        val iterator = SinglePassSequence(ReaderLineSequence(br)).iterator()
        // The sequence is single-pass, so it is iterated only once.
        while (iterator.hasNext()) {
            cc.invoke(iterator.next())
        }
    }
}
