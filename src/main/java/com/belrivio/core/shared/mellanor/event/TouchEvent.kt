/*
 * Wraps a parsed event as a touch whose text carries two hex coordinates, with the factory
 * registered with EventParser.
 */
package com.belrivio.core.shared.mellanor.event

import common.TouchState

class TouchEvent(o: Any, event: Event) : Event(o, event.name, event.kind(),
    event.data(), event.attributes(), event.options(),
    event.metadata()) {
    companion object Factory : Event.Creator {
        init {
            EventParser.register(this)
        }

        override fun eventName(): String {
            return TouchEvent::class.c_()!!
        }

        override fun create(o: Any, event: Event): Event = TouchEvent(o, event)
    }

    var sourceEvent = event
    /**
     * Characters 0–3 and 4–7 are hex, so "00100020" gives x 16.0 and y 32.0. Shorter or non-hex
     * text throws during construction.
     */
    var x = event.text().substring(0, 4).toInt(16).toDouble()
    var y = event.text().substring(4, 8).toInt(16).toDouble()
    var state: TouchState? = null
    /** The display geometry the coordinates are scaled with, when known. */
    @JvmField
    var displayInfo: o.ScreenInfo? = null
}
