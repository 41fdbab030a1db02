/*
 * Passes every value of the upstream flow unchanged to the collector.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The default capacity -3 lets WrappingChannelFlow.collect emit straight from the upstream without
 * a channel.
 */
internal class UpstreamChannelFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    started: BufferOverflow = BufferOverflow.SUSPEND
) : WrappingChannelFlow<T, T>(flow, context, capacity, started) {
    override suspend fun emitTo(collector: FlowCollector<T>) =
        transition.collect(collector)
}
