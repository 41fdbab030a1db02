package o

import com.belrivio.core.shared.layout.View

/**
 * Takes the first view from the queue, removes it from the rendered views
 * and returns it, or returns null if the queue is empty.
 */
suspend fun LinkedQueue<View>.popView(owner: ScreenRenderer.RenderLoop): View? {
    // An empty queue returns null and never calls removeFirst.
    if (size > 0) {
        val viewToDispose = removeFirst()
        owner.renderedViews.remove(viewToDispose)

        return viewToDispose
    }

    return null
}
