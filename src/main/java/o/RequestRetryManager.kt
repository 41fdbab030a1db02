/*
 * Sends protocol requests through a coroutine queue, tracks sent requests in a shared list, and
 * retries them after failures or timeouts. RequestQueue.process gives each request an id, appends
 * it to the list, encodes and sends it, calls retryLoop, then waits while at least sessionId
 * listed requests are active. retryLoop flags a timed-out head request and passes it to
 * onRequestFailed, which requeues that request with everything ahead of it or, once its retries
 * are used up, fails its result. onSendSuccess and each failure path trim finished requests from
 * the list's front.
 */
package o

import com.belrivio.core.shared.platform.Platform
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.milliseconds
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

/**
 * sender performs the sends and supplies the initial sessionId; delayProvider1 supplies ids for
 * requests that arrive without one.
 */
internal class RequestRetryManager(private val sender: RequestSender, val delayProvider1: () -> RequestId) {
    companion object {
        private val TAG = RequestRetryManager::class.simpleName!!
        /**
         * Serves both as the interval between retryLoop runs and as each request's default
         * timeout.
         */
        val DEFAULT_RETRY_DELAY: TimeSpan = 2000.milliseconds
    }

    var retryDelay: TimeSpan = DEFAULT_RETRY_DELAY
    var maxRetries: Int = 3
    /**
     * Starts at the sender's maxParallelRequests value and is the active-request limit that
     * process waits on.
     */
    var sessionId = sender.maxParallelRequests()
    val sequence = SharedState(0L)
    /**
     * Requests in send order, from when process adds them until TrimQueueFunction or
     * RemoveMatchingFunction drops them.
     */
    val queue = SharedState(ArrayList<CRPProtocolRequest<Any>>())
    val requestQueue = RequestQueue()
    /**
     * Next scheduled retryLoop run; each run cancels the stored one before storing a new one.
     */
    private var retryJob: ScheduledTask<*>? = null

    /**
     * SendCallback calls this when a send reports no error; it marks success, logs the round-trip
     * time and trims the list.
     */
    internal fun onSendSuccess(request: CRPProtocolRequest<Any>) {
        val isSuccess = request.schedulerInfo
        // A schedulerInfo of another type is skipped here, but the cast below throws
        // ClassCastException for it.
        when (isSuccess) {
            is SchedulerInfo -> {
                isSuccess.succeeded = true
            }
        }
        val attemptAndTime = request.schedulerInfo as SchedulerInfo
        // sentAt is set only after a send completes in process, so null means success arrived for
        // a request never marked sent, which is reported as an error.
        attemptAndTime.sentAt?.run {
            val sendTime = this
            val elapsed = DateTime.now().unixMillisLong - sendTime.unixMillisLong

            with(Platform.logger()) {
                log(TAG, "Successful request $request in $elapsed ms")
            }

        } ?: run {
            Platform.errorReporter().report(
                SchedulerStateException(
                    "Successful request that was never sent: $request\n Debug: \n" +
                            "Request-Source:${request.message.source()}"
                )
            )
        }
        queue.mutateBlocking(TrimQueueFunction)
    }

    /**
     * Returns at once if a request with the same id already waits in requestQueue; otherwise
     * reports the failure, then either requeues the request or fails its result.
     */
    fun onRequestFailed(request: CRPProtocolRequest<Any>, exc: Throwable) {
        val matcher = RequestMatcher(request)
        val future = requestQueue.blocking(QueueMapper(requestQueue, matcher))
        // The Boolean cast relies on QueueMapper returning the matcher's result.
        if (future as Boolean) {
            return
        }

        Platform.errorReporter().logEvent(
            "REQUEST_RETRY_ERROR",
            hashMapOf(
                "payload" to request.payload.toString(),
                "request_string" to request.toString(),
                "retry_count" to (request.schedulerInfo as SchedulerInfo).retryCount.toString(),
                "exception" to (exc::class.simpleName
                    ?: ""),
                "exc_message" to (exc.message ?: ""),
                "exc_stack" to exc.stackTrace.joinToString()
            )
        )
        val failListener = RequestFailedException(request, exc)

        Platform.errorReporter().report(failListener)

        val attemptAndTime = request.schedulerInfo as SchedulerInfo
        when {
            // Example with maxRetries 3: retryCount 0, 1 and 2 each lead to a retry, and the
            // fourth failure, at retryCount 3, completes the result exceptionally.
            attemptAndTime.retryCount < attemptAndTime.maxRetries -> {
                with(Platform.logger()) {
                    log(TAG, "Retry failed request: $request")
                }
                attemptAndTime.retryCount = attemptAndTime.retryCount + 1
                attemptAndTime.retryPending = true
                // Takes the request and everything ahead of it out of the list and enqueues them
                // all again; if the request is absent, indexOf gives -1 and the slice is empty.
                val trimmed =
                    queue.mutateBlocking(SplitBeforeRequestFunction(request))
                requestQueue.enqueueAll(trimmed)
            }
            else -> {
                with(Platform.logger()) {
                    log(TAG, "Exception for failed request: $request")
                }
                queue.mutateBlocking(RemoveMatchingFunction(request))

                // Leaves a result that another path already completed untouched.
                if (!request.result.isCompleted) {
                    request.result.completeExceptionally(RequestFailedException(request, exc))
                }
            }
        }

        queue.mutateBlocking(TrimQueueFunction)
    }

    /**
     * A coroutine based queue to execute requests.
     *
     * For each request it:
     * 1) Adds the request to the retry queue
     * 2) Sends the request and waits until sending is done
     * 3) Waits while [sessionId] or more requests are still active
     */
    inner class RequestQueue : AsyncQueueExecutor<CRPProtocolRequest<Any>, Unit>() {
        /**
         * Nodes waiting to be processed, ordered by RequestComparator; RequestMatcher scans it to
         * detect requests already requeued.
         */
        internal val pending = SortedQueue.create(RequestComparator)

        /**
         * Lets the executor add and poll nodes from pending; poll returns null rather than polling
         * an empty queue.
         */
        private val queueAccess = object : QueueExecutor.TaskQueue<CRPProtocolRequest<Any>, Unit> {
            override fun isEmpty(): Boolean = pending.size == 0
            override fun add(node: QueueExecutor.Node<CRPProtocolRequest<Any>, Unit>) {
                pending.add(node)
            }

            override fun poll(): QueueExecutor.Node<CRPProtocolRequest<Any>, Unit>? {
                return if (pending.size > 0) {
                    pending.poll()
                } else {
                    null
                }
            }
        }

        override fun taskQueue(): QueueExecutor.TaskQueue<CRPProtocolRequest<Any>, Unit> {
            return queueAccess
        }

        override fun dispatcher() = Dispatchers.Default

        override suspend fun process(request: CRPProtocolRequest<Any>) {
            // A request whose context already holds a cancellation is dropped before it is ever
            // added to the list.
            if (request.message.context.cancellation.get() != null) {
                with(Platform.logger()) {
                    log(TAG, "Done with one Request due to cancel")
                }
                return
            }

            // A requeued request keeps its id, so RequestMatcher and RemoveMatchingFunction still
            // find it; only new requests draw one from delayProvider1.
            request.id = request.id ?: delayProvider1.invoke()

            if (request.result.isCompleted) {
                with(Platform.logger()) {
                    log(TAG, "Done with one Request due to complete")
                }
                return
            }

            // Added before sending so a failure can be located by SplitBeforeRequestFunction and a
            // timeout by FirstPendingFinder.
            queue.mutate(AddRequestCoroutine(request))

            val sequence = request.encode()

            // encode may complete the result itself; the request is already listed, so the list is
            // trimmed before returning.
            if (request.result.isCompleted) {
                trimQueue()
                with(Platform.logger()) {
                    log(TAG, "Done with one Request due to complete")
                }
                return
            }

            try {
                sender.send(
                    sequence,
                    (request.schedulerInfo as SchedulerInfo).sendFlag,
                    request.message.context
                ).await()

                (request.schedulerInfo as SchedulerInfo).run {
                    // Clears the flag set by onRequestFailed or FirstPendingFinder and restarts
                    // the timeout clock from this send.
                    this.retryPending = false
                    this.sentAt = DateTime.now()
                }
                retryLoop()
            } catch (t: Throwable) {
                // Failures of requests whose result is already completed are not retried.
                if (!request.result.isCompleted) {
                    onRequestFailed(request, t)
                }
                with(Platform.logger()) {
                    log(TAG, "Cancelling because send not successful")
                }
                return
            }

            // wait until fewer than sessionId requests are active
            while (queue.mutate { requests -> requests.filter { it.result.isActive }.size >= sessionId }) {
                // Polls every 10 ms; with sessionId 3 and three active listed requests, the next
                // request waits until one finishes.
                delay(10.milliseconds.millisecondsLong)
            }

            with(Platform.logger()) {
                log(TAG, "Done with one Request")
            }
        }
    }

    private fun trimQueue() {
        queue.mutateBlocking(TrimQueueFunction)
    }

    /**
     * Each run cancels the previous run, fails a timed-out head request with
     * RequestTimeoutException, and schedules another run after retryDelay while the list is
     * non-empty.
     */
    private fun retryLoop(): ScheduledTask<Unit> = ScheduledTask {
        retryJob?.cancel(CancellationException("Cancelled"))
        val job = queue.mutate(FirstPendingFinder)
        job?.run {
            this@RequestRetryManager.onRequestFailed(
                this,
                RequestTimeoutException()
            )
        }
        if (!queue.mutate(QueueEmptyCheck)) {
            retryJob = ScheduledTask.after(retryDelay).also { it.then { retryLoop() } }
        }
    }

    /**
     * Per-request retry state kept in request.schedulerInfo; the manager and list functions cast
     * to it, so each request they handle must carry one.
     */
    class SchedulerInfo {
        /**
         * Set by onSendSuccess; TrimQueueFunction drops succeeded requests from the list's front.
         */
        internal var succeeded = false
        /**
         * Marks a retry or timeout already underway so FirstPendingFinder does not report it
         * twice; cleared after the next send.
         */
        internal var retryPending = false
        /**
         * Time of the last completed send, also reset whenever TrimQueueFunction removes requests;
         * timeouts are measured from it.
         */
        internal var sentAt: DateTime? = null

        // handed to the sender with every send of the request
        var sendFlag = false
        /**
         * Incremented on each retry in onRequestFailed and compared with maxRetries.
         */
        internal var retryCount = 0
        var maxRetries = 3
        /**
         * How long after sentAt the head request may wait before it counts as timed out.
         */
        var timeout: TimeSpan = DEFAULT_RETRY_DELAY
    }
}
