/*
 * Wraps a parsed event as a shutdown event, copying its name, kind, data and metadata. The
 * companion registers with EventParser, and sourceEvent keeps the original.
 */
package com.belrivio.core.shared.mellanor.event

class SystemShutdownEvent(o: Any, event: Event) : Event(o, event.name, event.kind(),
    event.data(), event.attributes(), event.options(),
    event.metadata()) {
    companion object Factory : Event.Creator {
        init {
            EventParser.register(this)
        }

        override fun eventName(): String {
            return SystemShutdownEvent::class.c_()!!
        }

        override fun create(o: Any, event: Event): Event = SystemShutdownEvent(o, event)
    }

    var sourceEvent: Event = event
}
