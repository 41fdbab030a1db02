package o

import com.belrivio.core.shared.mellanor.event.Event

/**
 * A click on a layout button: the button is the source, the time and payload come from the touch
 * that hit it.
 */
class ButtonClickEvent(button: Any, @JvmField val touch: Event) : Event(
        reference = button,
        type = "ButtonClickEvent",
        timestamp = touch.timestamp(),
        reply = touch.reply(),
        approx = touch.approx()
)
