package o

import com.belrivio.core.shared.layout.BelrivioLayout
import kotlinx.coroutines.sync.withLock

/**
 * Renders the current layout under [updateMutex], sends it and logs how long it took.
 *
 * @param pass The pass being rendered; a failure stored in it is rethrown.
 */
internal suspend fun LayoutRenderer.Tracker.update(pass: Pass?) {
    // Taken before locking, so both logged durations include waiting for updateMutex.
    val now = Timestamp.now().millis
    updateMutex.withLock {
        if (pass != null && pass.failure.value != null) throw pass.failure.value!!
        renderInto(parent.layout ?: BelrivioLayout())
        render(pass)
        commit(pass)
    }
    Logger.i(
        LayoutRenderer.TAG,
        "updateChangedLayout: Finished RENDERING in ${Timestamp.now().millis - now}ms; Sending now..."
    )
    // Checked again after unlocking, so a failure stored in the pass meanwhile is thrown instead
    // of sent.
    if (pass != null && pass.failure.value != null) throw pass.failure.value!!

    parent.sender.send(pass)

    Logger.i(
        LayoutRenderer.TAG,
        "updateChangedLayout: Finished in ${Timestamp.now().millis - now}ms; DidConverge? ${parent.isConverged()}"
    )
}
