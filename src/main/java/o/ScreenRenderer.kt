package o

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.mellanor.event.Event
import app.DeviceConnection

class ScreenRenderer(val screenName: String, val device: DeviceConnection) {
    var renderDelegate: RenderDelegate? = null
    var listener: Listener? = null
    lateinit var renderLoop: RenderLoop

    fun removeView(view: View) = renderLoop.removeView(view)

    fun isLayoutConverged(): Boolean = renderLoop.changed.isEmpty()

    /** Lays out the views whose changes are still to be sent. */
    fun renderLayout() = renderLoop.changed.forEach { it.layout() }

    interface Listener { fun onEvent(event: Event); fun onError(e: Throwable) }

    interface RenderDelegate {
        fun isActive(renderer: ScreenRenderer): Boolean
        fun onRendered(renderer: ScreenRenderer): Task<Unit>?
    }

    /** Views on the screen and changes still to send; sending them is the device's part. */
    abstract inner class RenderLoop {
        val owner: ScreenRenderer get() = this@ScreenRenderer
        val renderedViews = mutableSetOf<View>()
        val changed = LinkedHashSet<View>()
        val removed = LinkedQueue<View>()

        fun addView(view: View) { changed.add(view) }
        fun updateView(view: View) { changed.add(view) }
        fun removeView(view: View) { changed.remove(view); removed.add(view) }

        /** After a failed cycle the next one sends every view again. */
        fun handleRenderFailure() { changed.addAll(renderedViews) }

        abstract fun sendChanges(context: TaskContext): Task<Unit>
    }

    companion object { const val logTag = "ScreenRenderer" }

    inner class Callbacks : ScreenCallbacks {
        // Outer renderer, used by the handlers declared outside this class
        internal val owner: ScreenRenderer
            get() = this@ScreenRenderer

        override fun isActive(): Boolean {
            // Reports inactive whenever no render delegate is set.
            return renderDelegate?.isActive(this@ScreenRenderer) ?: false
        }

        override fun device(): DeviceConnection {
            return device
        }

        override fun onViewAdded(view: View) {
            renderLoop.addView(view)
        }

        override fun onViewUpdated(view: View) {
            renderLoop.updateView(view)
        }

        override fun onViewRemoved(view: View) {
            removeView(view)
        }

        override fun onEvent(event: Event) {
            val task = Task { dispatchEvent(event) }

            // Dispatch failures go to the listener's onError instead of the caller of onEvent.
            task.onFailure(ConnectionErrorHandler(this))
        }

        override fun onError(e: Throwable) {
            listener?.onError(e)
        }
    }
}
