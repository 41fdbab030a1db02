package core

import java.io.BufferedReader

// The reader's lines, read one at a time as the sequence is iterated.
internal class ReaderLineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = generateSequence { reader.readLine() }.iterator()
}
