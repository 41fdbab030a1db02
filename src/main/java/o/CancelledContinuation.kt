/*
 * Records a cancelled continuation as an exceptional completion. When no cause is given, it builds
 * a CancellationException that names the continuation. The int _resumed is changed only through
 * the shared updater, so callers can compare-and-set it.
 */
package o

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

internal class CancelledContinuation constructor(
        continuation: Continuation<*>,
        cause: Throwable?,
        handled: Boolean
) : CompletedExceptionally(
        cause ?: CancellationException("Continuation $continuation was cancelled normally"),
        handled
) {
    // Updated only through the field updater below
    @Volatile
    private var _resumed: Int = 0

    companion object {
        @JvmField
        internal val updater: AtomicIntegerFieldUpdater<CancelledContinuation> = AtomicIntegerFieldUpdater.newUpdater(
                CancelledContinuation::class.java, "_resumed"
        )
    }
}
