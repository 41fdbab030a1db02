/*
 * Runs a block with a SafeValueCollector that wraps the delegate and the caller's coroutine
 * context; calling emit on this object itself always throws.
 */
package o

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector as ValueCollector

class DelegatingCollector<T>(private val block: suspend (ValueCollector<in T>) -> Unit, private val delegate: ValueCollector<T>) : ValueCollector<T> {

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

    suspend fun run() {
        val safeCollector = SafeValueCollector(delegate, coroutineContext)
        try {
            block.invoke(safeCollector)
        } finally {
            // In finally, so it runs even when the block throws.
            safeCollector.releaseIntercepted()
        }
    }
}
