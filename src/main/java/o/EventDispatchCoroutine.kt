package o

import com.belrivio.core.shared.mellanor.event.Event

/**
 * Passes the given event to the screen listener, if one is set.
 */
suspend fun ScreenRenderer.Callbacks.dispatchEvent(event: Event) {
    // With no listener set, the event is dropped and nothing is raised.
    owner.listener?.onEvent(event)
}
