package o

import app.DeviceConnection
import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.mellanor.event.Event

/** What a screen's layout reports to its renderer (o.ScreenRenderer.Callbacks). */
interface ScreenCallbacks {
    fun isActive(): Boolean
    fun device(): DeviceConnection
    fun onViewAdded(view: View)
    fun onViewUpdated(view: View)
    fun onViewRemoved(view: View)
    fun onEvent(event: Event)
    fun onError(e: Throwable)
}

typealias LinkedQueue<T> = java.util.LinkedList<T>
