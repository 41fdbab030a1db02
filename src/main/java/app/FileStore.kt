package app

import java.nio.charset.Charset

/** A file store StorePath reads and writes; paths are '/'-separated. */
interface FileStore {
  suspend fun listFiles(path: String): List<Entry>
  suspend fun hasFile(path: String): Stat
  suspend fun write(path: String, source: ByteSource)

  /** One entry of a listing. */
  interface Entry {
    fun path(): String
  }

  class Stat(@JvmField val exists: Boolean)
}

/** A path, with the path it was reached from (null for a root path). */
open class BasePath(@JvmField val fullPath: String, @JvmField val parent: BasePath?)

/** Something a FileStore holds. */
interface StoreItem

/** A thing that carries a Tag marker. */
interface Tagged {
  class Tag
}

/** Bytes read from the start, in the mode they were opened with. */
class ByteSource(@JvmField val bytes: ByteArray, @JvmField val mode: String)

object ByteSources {
  fun open(bytes: ByteArray, mode: String): Any = ByteSource(bytes, mode)
}

object PathJoiner {
  /** An absolute relative path replaces base; otherwise the two are joined by one '/'. */
  fun join(base: String, relative: String): String = when {
    relative.startsWith("/") || base.isEmpty() -> relative
    else -> base.trimEnd('/') + "/" + relative
  }
}

object StringUtils {
  /** The text after the last [c], or [missing] when there is none. */
  fun afterLast(s: String, c: Char, missing: String): String {
    val i = s.lastIndexOf(c)
    return if (i < 0) missing else s.substring(i + 1)
  }
}

object Encodings {
  fun current(): Charset = Charset.defaultCharset()
}

fun String.encode(charset: Charset): ByteArray = toByteArray(charset)
