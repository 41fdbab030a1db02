/*
 * Singleton link handle with no parent; dispose does nothing and childCancelled always returns
 * false.
 */
package o

object NonDisposableHandle : ParentLinkHandle {
    override val parent: CoroutineJob?
        get() = null

    override fun toString(): String = "NonDisposableHandle"

    override fun dispose(): Unit {}

    override fun childCancelled(cause: Throwable): Boolean = false
}
