package o

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector as ValueCollector

class DelegatingCollector<T> : ValueCollector<T> {

    private var block: (suspend (ValueCollector<in T>) -> Unit)? = null
    private var delegate: ValueCollector<T>? = null

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

    suspend fun run() {
        // The block sees the delegate through SafeValueCollector, bound to the current coroutine
        // context.
        val safeCollector = SafeValueCollector(delegate, coroutineContext)
        try {
            block!!.invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
