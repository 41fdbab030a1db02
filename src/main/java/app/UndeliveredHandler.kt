@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app

import kotlin.coroutines.CoroutineContext as Resumable
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.handleCoroutineException

/**
 * Runs [handler] on [element] and passes a resulting exception on to the exception handling of [resumable].
 */
internal class UndeliveredHandler(
    private val handler: (Any?) -> Unit,
    private val element: Any?,
    private val resumable: Resumable
) : Lambda<Unit>(1), (Throwable) -> Unit {

    /**
     * The received Throwable is ignored; passing null makes any handler failure a fresh wrapper.
     */
    override operator fun invoke(e: Throwable) {
        run {
            val exception = UndeliveredElementHandling.invokeCatching(handler, element, null)
            if (exception != null) {
                handleCoroutineException(resumable, exception)
            }
        }
    }
}
