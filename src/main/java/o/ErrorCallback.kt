/*
 * Forwards any thrown error to the host, which passes it on to listeners.
 */
package o

internal class ErrorCallback(private val host: ServiceHost) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError(error)
    }

    fun onError(throwable: Throwable) {
        host.reportError(throwable)
    }
}
