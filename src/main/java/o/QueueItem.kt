/*
 * Base for named tasks, where each subclass supplies its next run time. Each item may belong to
 * only one TaskQueue.
 */
package o

import okhttp3.internal.concurrent.TaskQueue

public abstract class QueueItem(public val name: String, public val replaceExisting: Boolean = true) {
    public var owner: TaskQueue? = null
        private set
    public var scheduledAt: Long = -1

    public abstract fun nextRunTime(): Long

    /**
     * Binding to the same queue again does nothing, and binding to any other queue after the first
     * throws IllegalStateException.
     */
    public fun setQueue(taskQueue: TaskQueue) {
        if (owner === taskQueue) {
            return
        }

        if (owner != null) {
            throw IllegalStateException("task is in multiple queues")
        }

        owner = taskQueue
    }

    override fun toString(): String {
        return name
    }
}
