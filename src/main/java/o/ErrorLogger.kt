/*
 * Error callback that passes each throwable to the platform's child-task exception handler.
 */
package o

import com.belrivio.core.shared.platform.Platform

object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        log(value)
    }

    fun log(e: Throwable) {
        Platform.childTaskExceptionHandler.handle(e)
    }
}
