/*
 * Declares a cancellable unit of work stored in a coroutine context. Callers can cancel it, attach
 * children and register completion handlers that return disposable handles. They can also suspend
 * until it finishes with join.
 */
package o

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle

public interface Job : CoroutineContext.Element {
    public val cancellationException: CancellationException

    public val isActive: Boolean
    public val isCancelled: Boolean
    public val isCompleted: Boolean
    public val isSealed: Boolean

    public fun attachChild(child: ChildJob): ChildHandle

    public fun cancel(cause: CancellationException? = null)

    public fun invokeOnCompletion(handler: (Throwable?) -> Unit): DisposableHandle

    public fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (Throwable?) -> Unit
    ): DisposableHandle

    public suspend fun join()

    /**
     * The companion serves as the context key, so the job is found as context[Job].
     */
    public companion object Key : CoroutineContext.Key<Job> {}
}
