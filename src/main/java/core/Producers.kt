@file:JvmName("Producers")

package core

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the producer is closed, then runs [cc], also when the wait fails.
 *
 * @throws IllegalStateException if it is not called from the producer's own context.
 */
suspend fun ProducerHandle<*>.awaitClose(cc: Action0<Unit>) {
    // Throws IllegalStateException unless the current job is this producer.
    check(coroutineContext[TaskJob.Key] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            this.onClose {
                // Resumes only when the producer closes. Cancellation also ends the wait.
                cont.resume(Unit)
            }
        }
    } finally {
        // In finally, so cc runs on close, cancellation or failure.
        cc()
    }
}

/**
 * Creates a channel and a producer task in a context derived from this scope and starts [block] on it.
 */
fun <E> TaskScope.launchProducer(
    context: TaskContext,
    capacity: Int,
    onBufferOverflow: OverflowPolicy,
    start: StartMode,
    onCompletion: Action1<in Throwable?, Unit>,
    block: Action2<in ProducerHandle<in E>, in ResumeCallback<in Unit>, out Any?>
): ElementSource<E> {
    val channel: TaskChannel<E> = TaskChannels.create(capacity, onBufferOverflow, null)
    val newContext = ScopeContexts.combine(this, context)
    val producer = ProducerTask<E>(newContext, channel)
    producer.invokeOnCompletion { onCompletion(it) }
    // The producer is passed both as the block's receiver and as its completion.
    start.begin(block, producer, producer)
    // The producer task itself is the returned source.
    return producer
}
