/*
 * Wraps a parsed base event as a ButtonEvent, keeping its type, timestamp, reply, approx, cluster
 * and processed flag; the companion hands EventParser a factory once the class is loaded.
 */
package com.belrivio.core.shared.mellanor.event

class ButtonEvent(reference: Any, @JvmField var base: Event) : Event(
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
         * The new event takes the caller's reference, not the one stored in base.
         */
        override fun create(reference: Any, base: Event): Event = ButtonEvent(reference, base)
        override val type: String
            get() {
                return ButtonEvent::class.simpleName!!
            }
    }
}
