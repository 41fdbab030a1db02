package o

import com.belrivio.core.shared.layout.View

/**
 * Adds the given [view] to the attached views and notifies about the change.
 *
 * @param view The view to attach.
 *
 */
internal suspend fun LayoutRenderer.Tracker.attach(view: View) =
    attachMutex.withLock { active ->
        if (view !in attachedViews) attachedViews.add(view).also { active.add(view) }
        // Runs even when the view was already attached, so a duplicate attach still notifies.
        notifyChanged()
    }
