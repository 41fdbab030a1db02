package core

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.newCoroutineContext

// kotlinx-coroutines' public types under the names the renamed copies use.
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias TaskChannel<E> = kotlinx.coroutines.channels.Channel<E>
typealias ElementSource<E> = kotlinx.coroutines.channels.ReceiveChannel<E>
typealias OverflowPolicy = kotlinx.coroutines.channels.BufferOverflow
typealias StartMode = kotlinx.coroutines.CoroutineStart

object TaskJob {
    /** The context key of a task's job (kotlinx's Job.Key). */
    @JvmField val Key: CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}

/** Runs handler once the producer's channel is closed (kotlinx's SendChannel.invokeOnClose). */
fun ProducerHandle<*>.onClose(handler: (Throwable?) -> Unit) = invokeOnClose(handler)

object TaskChannels {
    /** A channel of the given capacity and overflow (kotlinx's Channel()). */
    fun <E> create(capacity: Int, onBufferOverflow: OverflowPolicy, onUndeliveredElement: ((E) -> Unit)?): TaskChannel<E> =
        kotlinx.coroutines.channels.Channel(capacity, onBufferOverflow, onUndeliveredElement)
}

object ScopeContexts {
    /** The scope's context plus context, with a default dispatcher (kotlinx's newCoroutineContext). */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun combine(scope: TaskScope, context: TaskContext): TaskContext = scope.newCoroutineContext(context)
}

/** Starts block on receiver in this mode, completing into completion (kotlinx's CoroutineStart.invoke). */
@OptIn(InternalCoroutinesApi::class)
fun <R, T> StartMode.begin(block: Action2<R, ResumeCallback<T>, Any?>, receiver: R, completion: ResumeCallback<T>) =
    invoke<R, T>({ suspendCoroutineUninterceptedOrReturn { block(this, it) } }, receiver, completion)

/** A producer's task (kotlinx's ProducerCoroutine): sends into channel, and closes it when the task ends. */
@OptIn(InternalCoroutinesApi::class)
internal class ProducerTask<E>(context: TaskContext, private val channel: TaskChannel<E>) :
    AbstractCoroutine<Unit>(context, true, true), ProducerHandle<E>, TaskChannel<E> by channel {

    override fun onCompleted(value: Unit) {
        channel.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        if (!channel.close(cause) && !handled) handleCoroutineException(context, cause)
    }

    override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        val exception = cause ?: CancellationException("$this was cancelled")
        channel.cancel(exception)
        super<AbstractCoroutine>.cancel(exception)
    }
}
