package o

import java.io.File

/** The local file system the paths of PathConstants live on (korio's LocalVfs). */
class PathContext

/** A path on a PathContext (korio's VfsFile): resolve gives the path s names from here. */
class PathNode(@JvmField val context: PathContext, @JvmField val path: String) {
    fun resolve(s: String): PathNode = PathNode(context, File(path).resolve(s).path)
}

object PathDefaults {
    /** The root the class path's resources are read from (korio's resourcesVfs). */
    fun defaultPath(): PathNode = PathNode(PathContext(), PathDefaults::class.java.getResource("/")?.path ?: "")
}

/** The standard places of the system (korio's StandardVfs). */
class SystemResource

object SystemResources {
    fun create(): SystemResource = SystemResource()
}
