/*
 * Removes requests from the list's front while the head succeeded or its result completed. If any
 * were removed, all remaining requests get sentAt reset to now, restarting their timeouts.
 */
package o

import com.soywiz.klock.DateTime

internal val TrimQueueFunction: Function1<ArrayList<CRPProtocolRequest<Any>>, Unit> =
    {
        var count = 0
        while ((it.firstOrNull()?.schedulerInfo as? RequestRetryManager.SchedulerInfo)?.succeeded == true
            || it.firstOrNull()?.result?.isCompleted == true) {
            it.removeAt(0)
            count++
        }

        if (count > 0) {
            it.forEach { request ->
                (request.schedulerInfo as RequestRetryManager.SchedulerInfo).sentAt =
                    DateTime.now()
            }
        }
    }
