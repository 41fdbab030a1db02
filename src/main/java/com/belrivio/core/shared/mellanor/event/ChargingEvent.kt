/*
 * Wraps a parsed base event as a ChargingEvent with all its fields, type included; loading the
 * class runs the companion init, which registers the factory with EventParser.
 */
package com.belrivio.core.shared.mellanor.event

class ChargingEvent(reference: Any, @JvmField var base: Event) : Event(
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
         * The handled flag is not copied, so each new event starts unhandled.
         */
        override fun create(reference: Any, base: Event): Event = ChargingEvent(reference, base)
        override val type: String
            get() {
                return ChargingEvent::class.simpleName!!
            }
    }
}
