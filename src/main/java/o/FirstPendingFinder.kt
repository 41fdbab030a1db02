package o

import com.soywiz.klock.DateTime

// Returns the head request once it was sent and its timeout has passed without success or a pending retry.
internal val FirstPendingFinder: suspend (ArrayList<CRPProtocolRequest<Any>>) -> CRPProtocolRequest<Any>? =
    finder@{ input ->
        val request = input.firstOrNull() ?: return@finder null
        val info = request.schedulerInfo as RequestRetryManager.SchedulerInfo
        val sentAt = info.sentAt
        if (!info.retryPending && !info.succeeded && sentAt != null && DateTime.now() - sentAt > info.timeout) {
            // Marked so that later checks skip it until a successful resend clears the flag.
            info.retryPending = true
            request
        } else {
            null
        }
    }
