package o

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * The SDK's asynchronous result. It completes once, with a result or an error. A block runs at
 * once on the calling thread up to its first suspension; callbacks added before completion run
 * when it completes, callbacks added afterwards run at once.
 */
open class Task<T> protected constructor(@JvmField val deferred: CompletableDeferred<T>, @Suppress("UNUSED_PARAMETER") tag: Unit) {
    constructor() : this(CompletableDeferred(), Unit)

    /** Completes with source; the observer or scope argument is not used. */
    constructor(source: Deferred<T>, scope: Any? = null) : this() {
        if (scope is TaskContext) token = scope
        start { source.await() }
    }

    constructor(observer: Any? = null, block: suspend Task<T>.() -> T) : this() {
        if (observer is TaskContext) token = observer
        start { block() }
    }

    /** The cancellation this task follows (the scope or observer given, else its own). */
    var token: TaskContext = TaskContext()
    val context: TaskContext get() = token
    val source: TaskContext get() = token
    /** What update-service calls made for this task follow (o/RunUpdate). */
    val endpoint: TaskContext get() = token

    fun isCompleted(): Boolean = deferred.isCompleted

    /** The task's value; rethrows its failure. */
    fun get(): T = deferred.getCompleted()

    /** Runs callback once the task completes, whether it succeeded or failed. */
    fun onComplete(callback: (Task<T>) -> Unit): Task<T> {
        deferred.invokeOnCompletion { callback(this) }
        return this
    }

    /** Cancelled with parent. */
    fun childOf(parent: Task<*>): Task<T> = bindTo(parent.token)

    /** Fails this task with the token's cause when the token is cancelled. */
    fun bindTo(t: TaskContext?): Task<T> {
        t?.onCancel { fail(t.cause.get()!!) }
        return this
    }

    protected fun start(block: suspend () -> T) {
        GlobalScope.launch(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
            try {
                complete(block())
            } catch (e: Throwable) {
                fail(e)
            }
        }
    }

    fun onSuccess(callback: SuccessCallback): Task<T> {
        deferred.invokeOnCompletion { if (it == null) callback.onSuccess(deferred.getCompleted()) }
        return this
    }

    fun onFailure(callback: FailureCallback): Task<T> {
        deferred.invokeOnCompletion { if (it != null) callback.onFailure(it) }
        return this
    }

    fun dispatchOnException(callback: FailureCallback): Task<T> = onFailure(callback)

    fun onError(callback: (Throwable) -> Unit): Task<T> = onFailure(FailureCallback { callback(it) })

    fun complete(value: T) {
        deferred.complete(value)
    }

    fun fail(th: Throwable) {
        deferred.completeExceptionally(th)
    }

    fun isDone(): Boolean = deferred.isCompleted

    fun getResult(): T? = if (deferred.isCompleted && deferred.getCompletionExceptionOrNull() == null) deferred.getCompleted() else null

    suspend fun await(): T = deferred.await()

    /** Waits for completion without throwing its error. */
    suspend fun join() {
        deferred.join()
    }

    /** Fails with error unless this completes within ms. */
    fun timeout(ms: Long, error: Throwable): Task<T> = deferred.let { own -> Task {
        try {
            withTimeout(ms) { own.await() }
        } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
            throw error
        }
    } }

    companion object {
        @JvmStatic
        fun delay(ms: Long): Task<Unit> = Task { kotlinx.coroutines.delay(ms) }
    }
}
