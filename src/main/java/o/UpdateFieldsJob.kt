/*
 * Pushes each field value into the layout view whose customDynamicProperties matches its key,
 * aborting once an error is reported. It then awaits a queued update run and logs and tracks the
 * elapsed time.
 */
package o

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.platform.Platform

internal suspend fun LayoutJobs.updateFieldsJob(
    fields: Map<String, String>,
    error: ErrorHolder?
) {
    // Start time; the log and every tracked timing subtract it.
    val mark = Timing.clock.now()
    beginUpdate()

    for (f in fields) {
        // Abort with the reported error, if there is one
        if (error?.error?.get() != null) {
            throw error.error.get()!!
        }

        // A field with no matching view is logged but otherwise skipped.
        val editText = layout?.findNode {
            it is View && it.customDynamicProperties == f.key
        } as? View
        Logger.debug(
            LayoutJobs.tags.tag(),
            "Set field ${f.key} to ${f.value}"
        )
        editText?.onRender(f.value)
    }

    // Suspends until the queued renderJobs update finishes, before elapsed time is measured.
    QueuedJob(block = LayoutUpdateRunner(renderJobs)).await()
    Logger.debug(
        LayoutJobs.tags.tag(),
        "Finished updating fields in ${Timing.toMillis(Timing.clock.now()) - Timing.toMillis(mark)}ms $fields"
    )
    Platform.tracker().track(
        "FINISH_UPDATE_FIELDS",
        hashMapOf(
            "numberOfFields" to "" + fields.size,
            "requests" to "${requestCount}",
            "timePerRequest" to "${(Timing.toMillis(Timing.clock.now()) - Timing.toMillis(mark)).toDouble() / requestCount}",
            "time" to "${Timing.toMillis(Timing.clock.now()) - Timing.toMillis(mark)}",
        ),
    )
}
