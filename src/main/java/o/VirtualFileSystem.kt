package o

/** Base of the virtual file systems (korio's Vfs) that LocalVfs names. */
abstract class VirtualFileSystem
