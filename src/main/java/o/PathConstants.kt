/*
 * Holds process-wide path values, each computed on first use through a lazy delegate. These are
 * the working directory, the temp directory from java.io.tmpdir, a system resource, and PathNode
 * values built from those strings by makePath.
 */
package o

import java.io.File

object PathConstants {
    private val cwdPathA = lazy { makePath(currentDir) }
    private val cwdPathB = lazy { makePath(currentDir) }
    private val cwdPathC = lazy { makePath(currentDir) }
    private val defaultPath = lazy { PathDefaults.defaultPath() }
    private val cwdPathD = lazy { makePath(currentDir) }
    private val cwdPathE = lazy { makePath(currentDir) }
    private val tempPath = lazy { makePath(tempDir) }
    /**
     * Each call builds a fresh PathContext and empty root node, then resolves the string against
     * them.
     */
    @JvmStatic
    fun makePath(s: String): PathNode = PathNode(PathContext(), "").resolve(s)

    @JvmStatic
    val currentDir: String get() = currentDirLazy.value
    @JvmStatic
    val transitionDirection: SystemResource get() = transitionDirectionLazy.value
    @JvmStatic
    val tempDir: String get() = tempDirLazy.value
    /**
     * Declared after the lazies that read it; this works because their lambdas run on first
     * access, after all initializers finish. File(".").absolutePath keeps the dot, as in
     * "/work/.".
     */
    private val currentDirLazy = lazy { File(".").absolutePath }
    private val transitionDirectionLazy = lazy { SystemResources.create() }
    private val tempDirLazy = lazy { System.getProperty("java.io.tmpdir") }
}
