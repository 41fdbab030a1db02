package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/** Hands each value on to the collector, for a flow collected in collectContext (kotlinx's SafeCollector). */
class SafeValueCollector<T>(private val collector: FlowCollector<T>?, val collectContext: CoroutineContext) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector!!.emit(value)

    /** Nothing to release: no intercepted continuation is held. */
    fun releaseIntercepted() {
    }
}
