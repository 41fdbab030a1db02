/*
 * Wraps a parsed base event as a DoubleTriggerEvent, copying all its fields but type, which is
 * fixed to the class name, and parses a trigger from the reply text; the companion registers its
 * factory with EventParser.
 */
package com.belrivio.core.shared.mellanor.event

class DoubleTriggerEvent(reference: Any, @JvmField var base: Event) : Event(
        reference = reference,
        type = DoubleTriggerEvent::class.simpleName!!,
        timestamp = base.timestamp(),
        reply = base.reply(),
        approx = base.approx(),
        cluster = base.cluster(),
        processed = base.processed()
) {
    /**
     * reply() already holds base's reply here, since the constructor copied it before this
     * initializer runs.
     */
    @JvmField
    var trigger = TriggerEvent.parse(reply().value)

    companion object : Event.Factory<Event> {
        init {
            EventParser.register(this)
        }

        override fun create(reference: Any, base: Event): Event = DoubleTriggerEvent(reference, base)
        override val type: String
            get() {
                return DoubleTriggerEvent::class.simpleName!!
            }
    }
}
