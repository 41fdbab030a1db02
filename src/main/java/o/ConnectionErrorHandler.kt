/*
 * Passes any throwable it receives to the owning renderer's listener, when set.
 */
package o

class ConnectionErrorHandler(private val owner: ScreenRenderer.Callbacks) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        owner.owner.listener?.onError(p1)
    }
}
