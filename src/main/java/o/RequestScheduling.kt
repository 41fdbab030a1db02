package o

import com.soywiz.klock.TimeSpan
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// The pieces of the HS 50 SDK's CRP request scheduling (o.RequestRetryManager) that the tree lacks.

/** A request of the CRP protocol: encoded for sending, completed through result; id is kept across retries. */
internal abstract class CRPProtocolRequest<T>(val message: Message, val payload: Any?) : Comparable<CRPProtocolRequest<T>> {
    var id: RequestId? = null
    var schedulerInfo: Any? = RequestRetryManager.SchedulerInfo()
    val result = CompletableDeferred<T>()
    abstract fun encode(): ByteArray

    interface Message {
        val context: MessageContext
        fun source(): String
    }
}

/** A message's cancellation: set once the message is cancelled. */
class MessageContext {
    val cancellation = AtomicReference<Throwable?>()
}

data class RequestId(val value: Int)

/** Sends the encoded requests to the device. */
internal interface RequestSender {
    fun maxParallelRequests(): Int
    fun send(data: ByteArray, flag: Boolean, context: MessageContext): Task<Unit>
}

/** A value whose changes run one at a time. */
internal class SharedState<T>(private val value: T) {
    private val lock = Mutex()
    suspend fun <R> mutate(block: suspend (T) -> R): R = lock.withLock { block(value) }
    fun <R> mutateBlocking(block: (T) -> R): R = runBlocking { lock.withLock { block(value) } }
}

/** A priority queue ordered by the given comparison. */
internal class SortedQueue<E>(comparator: Comparator<E>) : PriorityQueue<E>(comparator) {
    companion object {
        fun <E> create(compare: (E, E) -> Int) = SortedQueue(Comparator(compare))
        fun <E> create(comparator: Comparator<E>) = SortedQueue(comparator)
    }
}

internal interface QueueExecutor {
    class Node<T, R>(val item: T, val result: CompletableDeferred<R> = CompletableDeferred())

    interface TaskQueue<T, R> {
        fun isEmpty(): Boolean
        fun add(node: Node<T, R>)
        fun poll(): Node<T, R>?
    }
}

/** Processes queued items one after another on dispatcher(), in the order taskQueue() gives them. */
internal abstract class AsyncQueueExecutor<T, R> {
    private var running = false
    abstract fun taskQueue(): QueueExecutor.TaskQueue<T, R>
    abstract fun dispatcher(): CoroutineDispatcher
    abstract suspend fun process(request: T): R

    /** Runs block on the task queue while no item is taken from it. */
    fun <V> blocking(block: (QueueExecutor.TaskQueue<T, R>) -> V): V = synchronized(this) { block(taskQueue()) }

    fun enqueueAll(items: List<T>) {
        synchronized(this) {
            items.forEach { taskQueue().add(QueueExecutor.Node(it)) }
            if (running) return
            running = true
        }
        GlobalScope.launch(dispatcher()) {
            while (true) {
                val node = synchronized(this@AsyncQueueExecutor) { taskQueue().poll() ?: null.also { running = false } } ?: break
                try {
                    node.result.complete(process(node.item))
                } catch (e: Throwable) {
                    node.result.completeExceptionally(e)
                }
            }
        }
    }
}

/** A Task that can be chained after a delay. */
internal class ScheduledTask<T>(block: suspend Task<T>.() -> T) : Task<T>(null, block) {
    fun <R> then(next: suspend () -> R) = this.let { first -> ScheduledTask { first.await(); next() } }

    companion object {
        fun after(delay: TimeSpan) = ScheduledTask<Unit> { kotlinx.coroutines.delay(delay.millisecondsLong) }
    }
}

class SchedulerStateException(message: String) : IllegalStateException(message)
internal class RequestFailedException(request: CRPProtocolRequest<*>, cause: Throwable) : Exception("Request failed: $request", cause)
class RequestTimeoutException : Exception("Request timed out")
