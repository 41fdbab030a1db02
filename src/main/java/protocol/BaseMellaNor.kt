/*
 * Base protocol handler that sends each command through one RequestManager, which takes its
 * message ids from this class's counter. send gets a request from the subclass, fills in its
 * state, queues it and waits until the queue has handled it. failAll passes an error to the
 * callback of every queued command and to every pending request that has not yet completed.
 */
package protocol

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.util.Version
import kotlinx.coroutines.CompletableDeferred

abstract class BaseMellaNor(
    @JvmField
    val connection: DeviceConnection
) : MellaNor.Handler {

    private var requestCounter: Int = 0
    private val version: Version = SupportedVersions.latest()

    @JvmField
    val requestManager: RequestManager = RequestManager(connection, this::getNextRequestId)

    /**
     * The result is never below 200, so a packet size of 64 still gives 200.
     */
    override fun maxMessageLength(): Int = maxOf(connection.packetSize(), 200)

    final override fun initialize(): Task<Unit> = Task {}

    override fun flush(options: RequestOptions?): Task<Unit> = Task {
        connection.flush().await()
    }

    final override fun <T> send(command: Command<T>, ack: Boolean): Task<Request<T>> = Task {
        val session = createRequest(command)
        val scheduler = requestManager
        val state = RequestManager.State()
        state.ack = ack
        val responseTimeout = session.command.responseTimeout
        state.sessionId = scheduler.sessionId
        // A timeout override on the command wins over the manager's default.
        state.timeout = session.command.timeoutOverride?.value ?: scheduler.defaultTimeout
        session.state = state
        session.sequenceNumber = scheduler.sequenceCounter.access { it.next() }

        // Retries are set only when the request has none: 10 when an acknowledgement is expected,
        // 1 otherwise.
        if (session.retries == null) {
            session.retries = if (ack) 10 else 1
        }
        // This runs on success, error or cancellation alike, so the manager releases the request
        // in every case.
        session.deferred.invokeOnCompletion {
            scheduler.release(session)
        }

        // queue the request and wait until the queue has taken care of it
        val queue = scheduler.queue
        val entry = RequestQueue.Entry(session, CompletableDeferred<Unit>())
        queue.access { it.add(entry) }
        queue.signal()

        // This resumes when the queue completes the entry, which is a separate deferred from the
        // request's own.
        Task(entry.deferred).await()
        session
    }

    /**
     * The counter is incremented first, so the first id issued is 1.
     */
    protected fun getNextRequestId(): MessageID = MessageID(++requestCounter)

    override fun supports(payloadType: Byte): Task<Boolean> = Task { false }

    final override fun failAll(e: Throwable) {
        val scheduler = requestManager
        val queued = scheduler.queue.access { it.toList() }
        for (entry in queued) {
            // If a callback throws, the error is reported and the loop goes on to the remaining
            // entries.
            try {
                entry.request.command.callback.onError(e)
            } catch (t: Throwable) {
                Platform.errorReporter().report(t)
            }
        }
        val pending = scheduler.pendingRequests.access { it.toList() }
        for (request in pending) {
            if (!request.deferred.isCompleted) {
                try {
                    request.deferred.completeExceptionally(e)
                } catch (t: Throwable) {
                    Platform.errorReporter().report(t)
                }
            }
        }
    }

    abstract fun <T> createRequest(command: Command<T>): Request<T>
}
