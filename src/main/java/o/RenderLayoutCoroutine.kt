/*
 * Runs one render cycle for a screen: while the device is connected, it lays out the changed views
 * and sends them until none remain, then lets the render delegate react. Any failure, whether
 * stored in the task context or thrown by a send, marks every rendered view as changed again and
 * is then rethrown. The cycle's duration is logged however the cycle ends.
 */
package o

import com.belrivio.core.shared.platform.Platform
import kotlinx.coroutines.delay

/**
 * Sends layout changes to the screen until the layout has converged or the device is disconnected.
 */
suspend fun ScreenRenderer.RenderLoop.renderLayoutAndUpdateTillConverged(task: Task<*>) {
    Platform.logger().log(ScreenRenderer.logTag, "Task: renderLayoutAndUpdateTillConverged ${task.hashCode()}")
    val currentTime = Timestamp.now()
    delay(10)

    try {
        Platform.logger().log(ScreenRenderer.logTag, "Start render cycle for screen ${owner.screenName}. Device Connected: ${owner.device.isConnected()}")
        while (owner.device.isConnected()) {
            var converged = owner.isLayoutConverged()
            while (!converged && owner.device.isConnected()) {
                // Stop when the task has already failed
                if (task.context.failure.get() != null) {
                    throw task.context.failure.get()!! as Throwable
                }
                Platform.logger().log(ScreenRenderer.logTag, "Layout not converged. Send changes fields to screen ${owner.screenName}")
                owner.renderLayout()
                // Convergence is rechecked only after the send task completes.
                sendChanges(task.context).await()
                converged = owner.isLayoutConverged()
            }

            owner.renderDelegate?.onRendered(owner)?.await()
            // The delegate may have queued new changes, so the loop repeats unless the changed set
            // is still empty.
            if (owner.isLayoutConverged()) {
                break
            }
        }
    } catch (e: Throwable) {
        handleRenderFailure()
        Platform.logger().log(ScreenRenderer.logTag, "Got exception in render cycle")
        throw e
    } finally {
        Platform.logger().log(ScreenRenderer.logTag, "Finish render cycle for screen ${owner.screenName} in ${Timestamp.now().millis - currentTime.millis}ms")
    }
}
