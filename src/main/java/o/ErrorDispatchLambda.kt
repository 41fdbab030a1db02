/*
 * Given a connection, marks it disconnected before passing the stored error to its listener's
 * onError.
 */
package o

internal class ErrorDispatchLambda(private val error: Throwable) : Function1<Connection, Unit> {
    override fun invoke(p1: Connection) {
        dispatch(p1)
    }
    fun dispatch(connection: Connection) {
        connection.setConnected(false)
        connection.listener.onError(connection, error)
    }
}
