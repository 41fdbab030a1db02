/*
 * Abstract VirtualFileSystem whose toString always returns "LocalVfs"; its companion object is
 * empty.
 */
package o

abstract class LocalVfs : VirtualFileSystem() {
    override fun toString(): String = "LocalVfs"

    companion object
}
