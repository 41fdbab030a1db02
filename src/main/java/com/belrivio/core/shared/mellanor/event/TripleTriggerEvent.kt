/*
 * Wraps a parsed event as a triple trigger, named after its own class instead of the source
 * event's name, with the factory registered with EventParser.
 */
package com.belrivio.core.shared.mellanor.event

class TripleTriggerEvent(o: Any, event: Event) :
    Event(o, TripleTriggerEvent::class.c_()!!, event.kind(), event.data(), event.attributes(),
        event.options(), event.metadata()) {

    companion object Factory : Event.Creator {
        init {
            EventParser.register(this)
        }

        override fun eventName(): String {
            return TripleTriggerEvent::class.c_()!!
        }

        override fun create(o: Any, event: Event): Event = TripleTriggerEvent(o, event)
    }


    /**
     * Uses TriggerEvent's four-byte parser, so bad data throws during construction.
     */
    var triggerTime = TriggerEvent.Factory.parseTriggerTime(data().bytes)
    var sourceEvent = event
}
