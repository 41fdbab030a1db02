/*
 * Adapts a throwable handler to a one-argument function whose invoke casts its argument to
 * Throwable.
 */
package o

import kotlin.jvm.internal.Lambda

class ErrorForwarder(
    private val handler: (Throwable) -> Unit
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(value: Any): Unit = forward(value as Throwable)

    fun forward(t: Throwable) {
        handler.invoke(t)
    }
}
