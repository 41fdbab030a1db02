/*
 * Pops a queued view, removing it from scope views; empty queue returns null.
 */
package o

import com.belrivio.core.shared.layout.View

internal suspend fun LayoutJobs.JobScope.recycleViewJob(views: ViewQueue): View? {
    return if (views.size() > 0) {
        val view = views.pop() as View
        this.views.remove(view)
        view
    } else {
        null
    }
}
