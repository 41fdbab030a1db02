/*
 * A command built from an event, carrying the event's text, a one-byte payload of 6 and an
 * optional target.
 */
package o

import com.belrivio.core.shared.mellanor.event.Event

class EventCommand(
    var element: Event,
    key: CommandTarget? = null
) : Command(element.text(), Payload(6.toByte()), key)
