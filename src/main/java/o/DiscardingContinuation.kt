/*
 * A continuation that reports an empty coroutine context and drops every result it is resumed
 * with, failures included.
 */
package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object DiscardingContinuation : Continuation<Any?> {

    private val defaultContext = EmptyCoroutineContext as CoroutineContext

    override val context: CoroutineContext
        get() = defaultContext

    override fun resumeWith(result: Result<Any?>) {
        // The result is ignored.
    }
}
