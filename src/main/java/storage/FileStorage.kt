/*
 * Provides a base for path-based storage backends, with defaults that either throw or return
 * placeholder info, plus reading, writing and listing built on openFile. readRange and write open
 * a handle, cast it to ByteSource or ByteSink, and close it in a finally block. list and listFlow
 * call each other, so a subclass that overrides neither recurses without end.
 */
package storage

import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList

/**
 * Base class for path based storages. Subclasses override the operations they support;
 * [list] and [listFlow] are defined in terms of each other, so a subclass overrides at least one.
 */
abstract class FileStorage : SuspendCloseable {
    protected open fun basePath(): String = ""

    /**
     * Joins with exactly one slash at the boundary: base "data/" with "/a.txt" gives "data/a.txt";
     * an empty base returns Target unchanged.
     */
    fun fullPath(Target: String): String {
        val base = basePath()
        return if (base.isNotEmpty())
            "${base.trimEnd('/')}/${Target.trimStart('/')}"
        else
            Target
    }

    override fun toString(): String = this::class.java.simpleName

    open suspend fun openFile(
        key: String,
        mode: OpenMode
    ): FileHandle {
        // readRange and write depend on this, so they throw too unless a subclass overrides it.
        throw UnsupportedOperationException("unsupported")
    }

    @Throws(IOException::class)
    override suspend fun close() {
    }

    /** Default info for an entry that does not exist. */
    open suspend fun stat(key: String): FileInfo =
        FileInfo(
            StoragePath(this, "").resolve(key),
            false,
            false,
            0L,
            -1L,
            -1L,
            511,
            "nobody",
            "nobody",
            EpochClock.now(),
            EpochClock.now(),
            EpochClock.now(),
            null
        )

    /** Info for an existing entry; the access time defaults to the modification time. */
    fun fileInfo(
        key: String,
        isDirectory: Boolean,
        size: Long,
        ownerId: Long = -1L,
        groupId: Long = -1L,
        mode: Int = 511,
        owner: String = "nobody",
        group: String = "nobody",
        createdAt: Double = EpochClock.now(),
        modifiedAt: Double = EpochClock.now(),
        accessedAt: Double = modifiedAt,
    ): FileInfo =
        FileInfo(
            StoragePath(this, "").resolve(key),
            true,
            isDirectory,
            size,
            ownerId,
            groupId,
            mode,
            owner,
            group,
            createdAt,
            modifiedAt,
            accessedAt,
            null,
            null
        )

    /** Reads the bytes from [ByteRange.start] up to and including [ByteRange.end]. */
    open suspend fun readRange(key: String, range: ByteRange): ByteArray {
        val handle = openFile(key, OpenMode.READ)
        try {
            handle.position = range.start
            // The end is inclusive, hence the +1 below; capping at Int.MAX_VALUE - 1 keeps that
            // sum within Int range. Example: start 10, end 19 reads 10 bytes.
            val size = (range.end - range.start).coerceAtMost(Int.MAX_VALUE - 1L).toInt()
            // Throws ClassCastException if the handle is not a ByteSource.
            return (handle as ByteSource).readBytes(size + 1)
        } finally {
            handle.close()
        }
    }

    open suspend fun write(key: String, source: ByteSource): Long {
        val handle = openFile(key, OpenMode.CREATE_OR_TRUNCATE)
        try {
            // Returns whatever count transferTo reports; the handle must also be a ByteSink, or
            // the cast throws.
            return source.transferTo(handle as ByteSink)
        } finally {
            handle.close()
        }
    }

    open suspend fun list(key: String): List<StoragePath> =
        listFlow(key).toList()

    @OptIn(ExperimentalCoroutinesApi::class)
    open suspend fun listFlow(key: String): Flow<StoragePath> = flow {
        // Collects the whole list first, then replays it through a channel produced in the
        // collector's own coroutine context.
        val entries = list(key)
        emitAll(CoroutineScope(coroutineContext).produce(coroutineContext) {
            for (entry in entries) send(entry)
        })
    }

    interface Capability

    data class Change(
        var type: Type,
        var path: StoragePath,
        var target: StoragePath? = null,
    ) {
        /**
         * Prints the target only when it is set, for example "RENAMED(a, b)" versus "DELETED(a)".
         */
        override fun toString(): String =
            if (target != null) "$type($path, $target)" else "$type($path)"

        enum class Type {
            DELETED,
            MODIFIED,
            CREATED,
            RENAMED,
        }
    }
}
