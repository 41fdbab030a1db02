/*
 * Wraps a parsed event as a trigger whose four data bytes hold one seconds digit and three
 * millisecond digits. The companion registers with EventParser, parses and compares these times,
 * and is reused by TripleTriggerEvent.
 */
package com.belrivio.core.shared.mellanor.event

import common.TimeSource
import common.decimalValue
import common.digitValue

class TriggerEvent(o: Any, event: Event) :
    Event(o, event.name, event.kind(), event.data(), event.attributes(),
        event.options(), event.metadata()) {

    companion object Factory : Event.Creator {
        init {
            EventParser.register(this)
        }

        /**
         * Returns second minus first in milliseconds. For example, 1 s 200 ms to 2 s 50 ms gives
         * 850, and the result is negative when second is earlier.
         */
        fun compare(first: Milliseconds, second: Milliseconds) =
            (second.seconds * 1000 + second.milliseconds) - (first.seconds * 1000 + first.milliseconds)

        /**
         * Any size other than four, or a part out of range, throws a plain Exception.
         */
        fun parseTriggerTime(bytes: ByteArray): Milliseconds {
            val data = bytes
            if (data.size != 4) throw Exception("Size is not equal to 4, but is ${data.size}")
            val seconds = data[0].digitValue()
            if (seconds !in 0..9) throw Exception("Seconds must be between 0 and 9, but is $seconds")
            val milliseconds = data.sliceArray(1..data.size - 1).decimalValue()
            if (milliseconds !in 0..999) throw Exception("Milliseconds must be between 0 and 999, but is $milliseconds")
            return Milliseconds(seconds, milliseconds)
        }

        /** The trigger time in the text of a reply, e.g. "1200" gives 1 s, 200 ms. */
        fun parse(value: String) = parseTriggerTime(value.toByteArray())

        override fun eventName(): String {
            return TriggerEvent::class.c_()!!
        }

        override fun create(o: Any, event: Event): Event = TriggerEvent(o, event)
    }

    val timestamp: Double

    val triggerTime: Milliseconds

    private var sourceEvent = event

    data class Milliseconds(val seconds: Int, val milliseconds: Int) {
        override fun toString() = "$seconds s, $milliseconds ms"
    }

    /**
     * timestamp is the local time of construction, not a device time, and a bad payload makes the
     * constructor throw.
     */
    init {
        timestamp = TimeSource.now()
        triggerTime = Factory.parseTriggerTime(data().bytes)
    }
}
