/*
 * Pairs a FileStore with a string path to list, probe and write entries in that store. Equality
 * and hashing combine the store and the path, so the same path in two stores stays distinct.
 * Resolving returns a new instance on the same store.
 */
package app

import kotlin.coroutines.cancellation.CancellationException

class StorePath(@JvmField val view: FileStore, @JvmField val path: String) :
  BasePath(path, null), StoreItem, Tagged {

  private val marker = Tagged.Tag()

  override fun hashCode(): Int = view.hashCode() * 31 + path.hashCode()
  override fun toString(): String = "$view[$path]"
  override fun equals(other: Any?): Boolean =
    this === other || other is StorePath && view == other.view && path == other.path

  fun resolve(
    relative: String,
  ): StorePath {
    val resolved = PathJoiner.join(path, relative)
    return StorePath(view, resolved)
  }

  // Names of the entries under this path, with separators normalized to '/'.
  suspend fun list(): List<String> = view.listFiles(path).map {
    val entryPath = it.path().replace('\\', '/')
    StringUtils.afterLast(entryPath, '/', entryPath)
  }

  // Any failure other than cancellation while querying the store counts as "does not exist".
  suspend fun exists(): Boolean = (try {
    view.hasFile(path).exists
  } catch (e: Throwable) {
    // Cancellation is rethrown so that coroutine cancellation still propagates instead of reading
    // as a missing file.
    if (e is CancellationException) throw e
    null
  }) ?: false

  companion object {
    @JvmStatic
    suspend fun writeAll(
      path: StorePath,
      lines: Iterable<String>
    ) {
      // The lines are joined with '\n' before encoding, so no trailing newline is written after
      // the last line.
      path.view.write(
        path.path, ByteSources.open(lines.joinToString("\n").encode(
          Encodings.current()
        ), "r") as ByteSource
      )
    }
  }

}
