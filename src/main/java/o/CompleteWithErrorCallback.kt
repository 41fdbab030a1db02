/*
 * Adapts a stored error into a listener callback that reports completion with no result.
 */
package o

internal class CompleteWithErrorCallback(private val error: Throwable) : (ConnectionListener) -> Any? {
    override fun invoke(listener: ConnectionListener): Any? {
        return complete(listener)
    }

    fun complete(listener: ConnectionListener): Any? {
        return listener.onComplete(null, error)
    }
}
