/*
 * Reports a failed event acknowledgement to the crash reporter twice: first as an ACK_ERROR event
 * with the class name and message, then as a recorded exception.
 */
package o

import com.belrivio.core.shared.platform.Platform

/**
 * Reports a failed ACK for an event.
 */
internal object AckErrorReporter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Platform.crashReporter.logEvent(
            "ACK_ERROR",
            hashMapOf(
                "exception" to (e::class.simpleName ?: ""),
                "exc_message" to (e.message ?: "")
            )
        )
        Platform.crashReporter.recordException(e)
    }
}
