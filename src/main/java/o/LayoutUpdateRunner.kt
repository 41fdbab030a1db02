package o

import com.belrivio.core.shared.platform.Platform
import kotlinx.coroutines.CoroutineScope

internal class LayoutUpdateRunner(
    private val layoutManager: LayoutManager,
    private val updater: LayoutUpdater
) {
    /**
     * At most one update task runs at a time; later callers wait on the running task instead of
     * sending again.
     */
    internal suspend fun runUpdate(scope: CoroutineScope) {
        val taskMessage = StringBuilder().append("setNeedsUpdateAsync Task: ").append(scope.hashCode()).toString()
        Platform.logger().log(LayoutManager.logTag(), taskMessage)
        // When the screen is not attached, nothing is sent and the pending update is left
        // untouched.
        if (!this.layoutManager.isAttached) {
            val notAttachedMessage = StringBuilder().append("No sending due to Screen not attached for LayoutManager. (Delegate set: ").append(this.layoutManager.delegate != null).append(')').toString()
            Platform.logger().log(LayoutManager.logTag(), notAttachedMessage)
            return
        } else {
            var started = false
            val mutex = this.updater.mutex
            mutex.lock(null)
            try {
                val task = this.updater.updateTask
                // Checked under the mutex so two callers cannot both see no live task and send
                // twice.
                if (task == null || task.isCompleted || task.isCancelled) {
                    started = true
                    val logger = Platform.logger()
                    val tag = LayoutManager.logTag()
                    val startMessage = StringBuilder().append("Start update task for LayoutManager on screen ").append(this.layoutManager.screen).toString()
                    logger.log(tag, startMessage)
                    val pendingUpdate = this.updater.pendingUpdate
                    this.updater.sendUpdate(pendingUpdate)
                } else {
                    val logger = Platform.logger()
                    val tag = LayoutManager.logTag()
                    val runningMessage = StringBuilder().append("Task already running for LayoutManager on screen ").append(this.layoutManager.screen).toString()
                    logger.log(tag, runningMessage)
                }
            } finally {
                // Released in finally so a throwing sendUpdate cannot lock out later callers.
                mutex.unlock(null)
            }
            // Waits for the current update task outside the lock.
            val runningTask = this.updater.updateTask
            if (runningTask != null) {
                runningTask.await()
            }
            // Only the caller that started the task logs its end.
            if (started) {
                val logger = Platform.logger()
                val tag = LayoutManager.logTag()
                val finishedMessage = StringBuilder().append("Finished update task for LayoutManager on screen ").append(this.layoutManager.screen).toString()
                logger.log(tag, finishedMessage)
            }
            return
        }
    }
}
