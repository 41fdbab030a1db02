package o

import com.belrivio.core.shared.layout.View

/**
 * Adds the given [view] to tracked views and notifies about the change.
 *
 * @param view The view to track.
 *
 */
internal suspend fun LayoutRenderer.Tracker.track(view: View) =
    trackMutex.withLock { active ->
        if (view !in views) views.add(view).also { active.add(view) }

        // Runs even when the view was already tracked.
        notifyChanged()
    }
