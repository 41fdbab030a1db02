/*
 * Merges parameters into the controller under its mutex without changing the screen index. Then,
 * if updateAfterwards is set, it awaits a ScreenLoopJob that uses the task's source.
 */
package o

import com.belrivio.core.shared.platform.Platform

internal class ScreenInfoJob(private val controller: ScreenController, private val params: Map<String, String>, private val updateAfterwards: Boolean, private val reset: Boolean) {
    suspend fun run(task: Task<*>) {
        Platform.RemoteActionCompatParcelizer().onTransact(ScreenController.TAG, "Set Screen info ${this.params}, triggering Update: ${this.updateAfterwards}")
        controller.mutex.lock(null)
        try {
            controller.applyParams(this.params, this.reset)
        } finally {
            controller.mutex.unlock(null)
        }

        // The lock is already released here, so the screen updates run outside the mutex.
        if (this.updateAfterwards) Task { ScreenLoopJob(this@ScreenInfoJob.controller, task.source).run() }.await()
    }
}
