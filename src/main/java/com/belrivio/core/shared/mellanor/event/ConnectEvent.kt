/*
 * Wraps a parsed base event as a ConnectEvent, copying its type, timestamp, reply, approx, cluster
 * and processed flag; the companion registers its factory with EventParser when the class loads.
 */
package com.belrivio.core.shared.mellanor.event

class ConnectEvent(reference: Any, @JvmField var base: Event) : Event(
        reference = reference,
        type = base.type,
        timestamp = base.timestamp(),
        reply = base.reply(),
        approx = base.approx(),
        cluster = base.cluster(),
        processed = base.processed()
) {
    companion object : Event.Factory<Event> {
        init {
            EventParser.register(this)
        }

        /**
         * The base stays reachable through the base field.
         */
        override fun create(reference: Any, base: Event): Event = ConnectEvent(reference, base)
        override val type: String
            get() {
                return ConnectEvent::class.simpleName!!
            }
    }
}
