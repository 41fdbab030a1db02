package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

// kotlinx-coroutines' public flow types under the names the renamed copies use.
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow
typealias ProducerScope<E> = kotlinx.coroutines.channels.ProducerScope<E>

/**
 * A flow whose values collectTo sends through a channel of the flow's context, capacity and overflow
 * (kotlinx's ChannelFlow); capacity -3 means no buffer was asked for and gives the default one.
 */
abstract class ChannelFlow<T>(@JvmField val context: CoroutineContext, @JvmField val capacity: Int, @JvmField val onBufferOverflow: BufferOverflow) : Flow<T> {
    protected abstract suspend fun collectTo(response: ProducerScope<T>)

    override suspend fun collect(collector: FlowCollector<T>) =
        channelFlow<T> { collectTo(this) }.buffer(if (capacity == -3) Channel.BUFFERED else capacity, onBufferOverflow).flowOn(context).collect(collector)

    override fun toString(): String = "${javaClass.simpleName}[context=$context, capacity=$capacity, onBufferOverflow=$onBufferOverflow]"
}

/** Sends every value into channel (kotlinx's SendingCollector). */
class SendingCollector<T>(private val channel: SendChannel<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = channel.send(value)
}

/** Drops every value (kotlinx's NopCollector). */
object NopCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

/** Emits into downstream back in emitContext, without dispatching (kotlinx's UndispatchedContextCollector). */
class UndispatchedContextCollector<T>(private val downstream: FlowCollector<T>, private val emitContext: CoroutineContext) : FlowCollector<T> {
    private val countOrElement = threadContextElements(emitContext)

    override suspend fun emit(value: T) = withContextUndispatched(emitContext, value, countOrElement) { downstream.emit(it) }
}

/** The number of thread context elements in context. */
fun threadContextElements(context: CoroutineContext): Any = context.fold(0) { n, e -> if (e is ThreadContextElement<*>) n + 1 else n }

/** Runs block on value in newContext on this thread, with newContext's thread state installed meanwhile. */
suspend fun <T, V> withContextUndispatched(newContext: CoroutineContext, value: V, countOrElement: Any?, block: suspend (V) -> T): T =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldState = ThreadContextState.update(newContext, countOrElement)
        try {
            block.startCoroutineUninterceptedOrReturn(value, object : Continuation<T> {
                override val context = newContext
                override fun resumeWith(result: Result<T>) = uCont.resumeWith(result)
            })
        } finally {
            ThreadContextState.restore(newContext, oldState)
        }
    }

/** A channel flow whose values block sends (kotlinx's ChannelFlowBuilder). */
open class ChannelFlowBuilder<T>(private val block: suspend ProducerScope<T>.() -> Unit, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) :
    ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override suspend fun collectTo(response: ProducerScope<T>) = block(response)
}
