/*
 * Rewraps a parsed event as a long trigger, copying its fields and keeping the original in
 * sourceEvent.
 */
package com.belrivio.core.shared.mellanor.event

class LongTriggerEvent(message: Any, src: Event) :
    Event(message, src.header, src.code(), src.getMessage(), src.timestamp(), src.data(), src.trailer(), null) {

    var sourceEvent: Event = src

    companion object : Event.Protocol<Any> {

        /**
         * Runs on first access of the companion, as in EventParser's init.
         */
        init {
            EventParser.register(this)
        }

        override fun eventName() = LongTriggerEvent::class.simpleName!!

        override fun create(message: Any, src: Event): Event = LongTriggerEvent(message, src)
    }
}
