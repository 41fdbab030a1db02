/*
 * Starts coroutines undispatched, so the block runs on the caller's thread until it first
 * suspends, and prints failures before rethrowing them. The launch variant uses the receiver
 * scope, and the async variant uses a scope looked up for the owner.
 */
package app

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

private val measureFactory = Measure.FACTORY as Measure.Factory
private val setupThread = Measure.of(20000.0)

// Runs the block undispatched; failures other than cancellation are printed and rethrown.
fun CoroutineScope.launchUndispatched(block: suspend () -> Unit): Job =
            launch(coroutineContext, CoroutineStart.UNDISPATCHED) {
                try {
                    block()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown without printing because it is normal completion,
                    // not a failure.
                    throw e
                } catch (e: Throwable) {
                    e.printStackTrace()
                    throw e
                }
            }

fun <T> ScopeOwner.asyncUndispatched(block: suspend () -> T): Deferred<T> {
    val move = OwnerScopes.scopeOf(this)
    return move.async(move.coroutineContext, CoroutineStart.UNDISPATCHED) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Rethrowing completes the Deferred exceptionally, so await throws the same error.
            e.printStackTrace()
            throw e
        }
    }
}
