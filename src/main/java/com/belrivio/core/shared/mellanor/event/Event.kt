package com.belrivio.core.shared.mellanor.event

import common.Reply

open class Event(
        @JvmField val reference: Any,
        @JvmField val type: String,
        private val timestamp: String?,
        private val reply: Reply,
        private val approx: Double,
        private val cluster: Int? = null,
        private val processed: Boolean = false
) {
    @JvmField
    var handled = false
    /**
     * Rendered once at construction, so replyString() returns that snapshot.
     */
    private val replyString = reply.toString()

    fun timestamp(): String? = timestamp
    fun reply(): Reply = reply
    open fun approx(): Double = approx
    fun cluster(): Int? = cluster
    fun processed(): Boolean = processed
    fun replyString(): String = replyString

    interface Factory<T : Event> {
        /**
         * The name this factory is registered under. Each wrapper returns its class simple name.
         */
        val type: String
        fun create(reference: Any, base: Event): T
    }
}
