/*
 * Lets subclasses define in emitTo how upstream values reach a collector; collect calls emitTo
 * directly when capacity is -3 and the dispatcher is unchanged, otherwise the ChannelFlow base
 * runs collectTo, which routes emitTo into the producer channel.
 */
package o

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

public abstract class WrappingChannelFlow<S, T : Any?>(
    /**
     * A flow to compose.
     */
    @JvmField
    protected val transition: Flow<S>,
    onImpl: CoroutineContext,
    randomInt: Int,
    started: BufferOverflow
) : ChannelFlow<T>(onImpl, randomInt, started) {

    protected abstract suspend fun emitTo(collector: FlowCollector<T>)

    public override fun toString(): String = "$transition -> ${super.toString()}"

    // upstream = flow
    // downstream = collector
    public override suspend fun collect(collector: FlowCollector<T>) {
        // -3: no buffer was requested, so the upstream may be collected without a channel
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext + context
            // Adding this flow's context changed nothing, so emit in the caller's own coroutine.
            if (newContext == collectContext) return emitTo(collector)
            // same dispatcher: switch only the context elements, without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // SendingCollector and NopCollector are passed as they are; any other collector is
                // wrapped with the collecting context.
                val safeCollector = when (collector) {
                    is SendingCollector<*>, is NopCollector -> collector
                    else -> UndispatchedContextCollector(collector, coroutineContext)
                }
                return withContextUndispatched(newContext, safeCollector, threadContextElements(newContext)) {
                    emitTo(it)
                }
            }
        }
        // Reached when a buffer was requested or the dispatcher differs.
        super.collect(collector)
    }

    protected final override suspend fun collectTo(response: ProducerScope<T>) =
        emitTo(SendingCollector(response))
}
