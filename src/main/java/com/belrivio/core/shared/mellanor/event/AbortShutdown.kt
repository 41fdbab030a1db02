/*
 * Wraps a parsed base event as an AbortShutdown, copying its type, timestamp, reply, approx,
 * cluster and processed flag; the companion registers its factory with EventParser once the class
 * is loaded.
 */
package com.belrivio.core.shared.mellanor.event

class AbortShutdown(reference: Any, @JvmField var base: Event) : Event(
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

        override fun create(reference: Any, base: Event): Event = AbortShutdown(reference, base)
        /**
         * The factory is listed under the class's simple name, while the event itself keeps
         * base.type.
         */
        override val type: String
            get() {
                return AbortShutdown::class.simpleName!!
            }
    }
}
