package o

/** Something held that can be given back, such as a listener registration. */
interface Releasable {
    fun release()
}
