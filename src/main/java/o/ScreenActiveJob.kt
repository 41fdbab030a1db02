/*
 * Switches the controller to a screen index and merges parameters while holding the controller's
 * mutex, then awaits a ScreenLoopJob that pushes the merged parameters to the screens.
 */
package o

import com.belrivio.core.shared.platform.Platform

// Makes a screen active and updates all fields
internal class ScreenActiveJob(private val controller: ScreenController, private val index: Int, private val params: Map<String, String>, private val reset: Boolean) {
    suspend fun run(task: Task<*>) {
        controller.mutex.lock(null)
        try {
            Platform.RemoteActionCompatParcelizer().onTransact(ScreenController.TAG, "Set screen active ${this.index} with data ${this.params}")
            // Reselecting the current index skips markReady and attachLayout, so only the
            // parameter merge runs.
            if (controller.screenIndex != this.index) {
                if (!controller.updatesLocked) {
                    controller.currentScreen()?.markReady()
                }
                controller.screenIndex = this.index
                if (!controller.updatesLocked) {
                    controller.currentScreen()?.attachLayout()
                }
            }
            controller.applyParams(this.params, this.reset)
        } finally {
            controller.mutex.unlock(null)
        }
        // Runs after the unlock, so the loop reads params without holding the mutex.
        Task { ScreenLoopJob(this@ScreenActiveJob.controller, task.source).run() }.await()
    }
}
