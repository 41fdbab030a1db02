/*
 * Rethrows a finished promise's failure and sends it to the host's error reporting instead of
 * letting it propagate.
 */
package o

internal class RunAndCatchCallback(private val host: ServiceHost) : (Promise<*>) -> Unit {
    override fun invoke(promise: Promise<*>) {
        handle(promise)
    }

    fun handle(result: Promise<*>) {
        try {
            result.throwIfFailed()
        } catch (e: Throwable) {
            host.reportError(e)
        }
    }
}
