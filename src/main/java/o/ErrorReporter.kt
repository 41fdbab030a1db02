/*
 * Forwards each throwable to the platform child-task exception handler, as ErrorLogger does.
 */
package o

import com.belrivio.core.shared.platform.Platform

object ErrorReporter : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        report(value)
    }

    fun report(e: Throwable) {
        Platform.childTaskExceptionHandler.handle(e)
    }
}
