/*
 * Unregisters one listener from the session; MutableList.remove drops only its first matching
 * entry.
 */
package o

internal class ReleaseListener(
    private val session: UpdateSession,
    private val listener: (Task<Unit>) -> Unit
) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
        session.listeners.remove(listener)
    }
}
