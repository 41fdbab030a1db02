/*
 * Extensions on ConnectionMonitor that run callbacks over its nodes, remove a node, and schedule
 * retries from remove timestamps.
 */
package o

import com.belrivio.core.shared.platform.Platform
import o.Strategy.Node

suspend fun ConnectionMonitor<*>.forEachInflater(action: (Node) -> Unit) {
    resource.access {
        // The snapshot is taken inside access so actions run outside it and may change the set.
        it.toSet()
    }.forEach {
        try {
            action(it)
        } catch (e: Throwable) {
            // One failing action is reported and the remaining nodes still run.
            Platform.childTaskExceptionHandler.handle(e)
        }
    }
}

suspend fun ConnectionMonitor<*>.removeInflater(
    inflater: Node
) {
    resource.access {
        it.remove(inflater)
    }

    // Runs after access returns, so the set already lacks the node.
    nodesChanged()
}

fun ConnectionMonitor<*>.connectIfUnbound(scope: LaunchScope) {
    // A failure already recorded for the scope is rethrown
    if (scope.holder.error.get() != null) {
        throw scope.holder.error.get() as Throwable
    }

    if (active) {
        var lastRemove = findRemove()

        if (lastRemove == null) {
            lastRemove = createRemove()
        }

        if (lastRemove != null) {
            // A remove time within windowMs from now schedules a retry, first clearing detached
            // flags if the remote isn't ready.
            if (lastRemove < Timestamp.now() + ConnectionMonitor.windowMs) {
                if (!isRemoteReady) {
                    retryScheduled = true
                    LaunchScope(block = { forEachInflater(SetDetachedAction(false)) })
                }

                scheduleRetry(ConnectionMonitor.lastDelay)
            }
        }

        lastRemove = createRemove()

        if (lastRemove != null) {
            if (lastRemove < Timestamp.now() + ConnectionMonitor.timeoutMs) {
                scheduleRetry(ConnectionMonitor.lastDelay)
            }
        }

        if (!isConnected) {
            mode = Strategy.Mode.Disabled
        }
    }
}
