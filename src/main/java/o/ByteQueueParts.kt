package o

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/** A FIFO of byte entries kept on disk (o.ByteQueue). */
interface PersistentQueue {
    fun isEmpty(): Boolean
    @Throws(IOException::class) fun enqueue(item: ByteArray)
    @Throws(IOException::class) fun dequeue(): ByteArray?
    @Throws(IOException::class) fun peek(): ByteArray?
    @Throws(IOException::class) fun peekAt(index: Long): ByteArray?
    @Throws(IOException::class) fun close()
    fun size(): Long
}

/** An append-only array of byte entries by index; getEndIndex is the index the next append gets. */
interface QueueStorage {
    fun getEndIndex(): Long
    @Throws(IOException::class) fun append(item: ByteArray): Long
    @Throws(IOException::class) fun get(index: Long): ByteArray
    @Throws(IOException::class) fun close()
}

/** A pending result of a queue read. */
interface QueueSlot<T>

/**
 * QueueStorage in the directory dirPath/name/ (path): entries are appended to the file "data", and
 * "index" holds each entry's end offset (8 bytes each), so the entries survive reopening.
 */
class FileQueueStorage(dirPath: String, name: String, pageSize: Int, logger: Logger) : QueueStorage {
    @JvmField val path: String = File(dirPath, name).path + File.separator
    private val data: RandomAccessFile
    private val ends: RandomAccessFile

    init {
        File(path).mkdirs()
        data = RandomAccessFile(path + "data", "rw")
        ends = RandomAccessFile(path + "index", "rw")
    }

    @Synchronized override fun getEndIndex(): Long = ends.length() / 8

    @Synchronized override fun append(item: ByteArray): Long {
        val index = getEndIndex()
        val start = data.length()
        data.seek(start)
        data.write(item)
        ends.seek(index * 8)
        ends.writeLong(start + item.size)
        return index
    }

    @Synchronized override fun get(index: Long): ByteArray {
        if (index < 0 || index >= getEndIndex()) throw IndexOutOfBoundsException("Index $index out of range")
        val start = if (index == 0L) 0L else endOf(index - 1)
        val item = ByteArray((endOf(index) - start).toInt())
        data.seek(start)
        data.readFully(item)
        return item
    }

    private fun endOf(index: Long): Long {
        ends.seek(index * 8)
        return ends.readLong()
    }

    @Synchronized override fun close() {
        data.close()
        ends.close()
    }
}
