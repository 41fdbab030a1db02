/*
 * Wraps a parsed base event as a battery state-of-charge event, copying its fields and reading a
 * charge level from the reply text; the companion registers its factory with EventParser.
 */
package com.belrivio.core.shared.mellanor.event

import common.BatteryLevel
import common.parseNumber

class BatterySOCChangedEvent(reference: Any, @JvmField var base: Event) : Event(
        reference = reference,
        type = base.type,
        timestamp = base.timestamp(),
        reply = base.reply(),
        approx = base.approx(),
        cluster = base.cluster(),
        processed = base.processed()
) {
    @JvmField
    val level: Int = parseNumber(base.reply().value)

    /**
     * Runs after level above is set, so a level of -1 or 101 makes construction throw, while 0 and
     * 100 are accepted.
     */
    init {
        if (level < 0 || level > 100) throw BatteryLevel("Wrong battery level from scanner.")
    }

    companion object : Event.Factory<Event> {
        init {
            EventParser.register(this)
        }

        override fun create(reference: Any, base: Event): Event = BatterySOCChangedEvent(reference, base)
        override val type: String
            get() {
                return BatterySOCChangedEvent::class.simpleName!!
            }
    }
}
