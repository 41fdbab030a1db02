package o

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.mellanor.event.Event

class ScreenRenderer {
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
