/*
 * Hands a finished update task to each session listener; a listener that throws is logged and the
 * loop moves on.
 */
package o

import com.belrivio.core.shared.platform.Platform

internal class NotifyListeners(private val session: UpdateSession) :
    kotlin.jvm.functions.Function1<Task<Unit>, Unit> {

    override fun invoke(result: Task<Unit>) {
        session.listeners.forEach {
            try {
                it(result)
            } catch (e: Throwable) {
                Platform.logger.log(e)
            }
        }
    }
}
