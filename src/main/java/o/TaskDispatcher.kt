package o

import android.os.Handler
import java.io.Closeable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias AndroidDispatcher = TaskDispatcher

/** kotlinx's CoroutineDispatcher under the name the renamed copies use. */
abstract class TaskDispatcher : CoroutineDispatcher()

/** Runs dispatched blocks on an executor (kotlinx's Executor.asCoroutineDispatcher). */
class ExecutorDispatcher(@JvmField val executor: Executor) : TaskDispatcher(), Closeable {
    override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)

    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun toString(): String = executor.toString()
}

/** A dispatcher seen as an Executor (kotlinx's CoroutineDispatcher.asExecutor). */
class DispatcherExecutor(@JvmField val dispatcher: TaskDispatcher) : Executor {
    override fun execute(block: Runnable) = dispatcher.dispatch(EmptyCoroutineContext, block)
}

/** Runs dispatched blocks on a Handler's looper thread. */
class AndroidHandlerDispatcher(private val handler: Handler) : TaskDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}

/** The main thread's dispatcher. */
object MainContexts {
    fun main(): CoroutineContext = Dispatchers.Main
}

/** Names a pool's threads: the name alone for one thread, else name-N; the threads are daemons. */
class NamedThreadFactory(private val threads: Int, private val name: String, private val count: AtomicInteger) : ThreadFactory {
    override fun newThread(r: Runnable): Thread =
        Thread(r, if (threads == 1) name else name + "-" + count.incrementAndGet()).apply { isDaemon = true }
}
