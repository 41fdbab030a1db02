package o

abstract class LocalVfs : BaseCard() {
    /**
     * Subclasses report this same name unless they override toString.
     */
    override fun toString(): String = "LocalVfs"

    companion object
}
