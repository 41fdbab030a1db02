package o

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Channel flow built from a callback block; the block has to close the channel before it returns.
 */
private class CallbackChannelFlow<T>(
    private val json: suspend ProducerScope<T>.() -> Unit,
    onImpl: CoroutineContext = EmptyCoroutineContext,
    randomInt: Int = -2,
    started: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(json, onImpl, randomInt, started) {

    public override suspend fun collectTo(response: ProducerScope<T>) {
        super.collectTo(response)
        // The block must end with its channel closed; otherwise this throws IllegalStateException,
        // because a still-registered callback could keep sending after external cancellation.
        check(response.isClosedForSend) {
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details."
        }
    }
}
