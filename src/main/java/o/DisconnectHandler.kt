/*
 * Callable on a Throwable that reports didDisconnect with the stored reason to the owner's
 * connection listener unless suppressDisconnect is set; the Throwable itself is never used.
 */
package o

import com.belrivio.core.shared.platform.Platform

internal class DisconnectHandler(private val owner: OpenConnectionCoroutine, private val cause: DisconnectException.Reason) : (Throwable) -> Unit {

    override operator fun invoke(error: Throwable) = handle(error)

    fun handle(error: Throwable) {
        if (!this.owner.connection.suppressDisconnect) {
            // A failure in the listener goes to Platform.onTransact() instead of reaching the
            // caller.
            try {
                val tag = ReconnectingConnection.TAG
                Platform.RemoteActionCompatParcelizer().onTransact(tag, "Calling didDisconnect async...")
                this.owner.connection.connectionListener.didDisconnect(this.cause)
            } catch (th: Throwable) {
                Platform.onTransact().onTransact(th)
            }
        }
    }
}
