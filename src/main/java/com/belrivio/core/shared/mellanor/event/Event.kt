package com.belrivio.core.shared.mellanor.event

import common.Reply
import kotlin.reflect.KClass

/** The simple name of an event class, under which its parser entry is registered. */
fun KClass<*>.c_(): String? = simpleName

open class Event(
        @JvmField val reference: Any,
        @JvmField val type: String,
        private val timestamp: String?,
        private val reply: Reply,
        private val approx: Double,
        private val cluster: Int? = null,
        private val processed: Boolean = false
) {
    /**
     * The header-first form: header (type), code (cluster), message (reply), timestamp, data (the
     * same reply), trailer (approx) and processed flag.
     */
    constructor(reference: Any, header: String, code: Int?, message: Reply, timestamp: String?, data: Reply,
                trailer: Double, processed: Boolean?) :
            this(reference, header, timestamp, message, trailer, code, processed ?: false)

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

    // The same fields under the names the event classes use.
    val name: String get() = type
    val header: String get() = type
    val source: Any get() = reference
    fun kind(): String? = timestamp
    fun data(): Reply = reply
    fun getMessage(): Reply = reply
    open fun getPayload(): Reply = reply
    fun text(): String = reply.value
    fun attributes(): Double = approx()
    fun trailer(): Double = approx()
    fun options(): Int? = cluster
    fun code(): Int? = cluster
    fun metadata(): Boolean = processed

    /** A registered event type: its name and how it is made from a parsed base event. */
    interface Protocol<T> {
        fun eventName(): String
        fun create(message: T, src: Event): Event
    }

    interface Creator : Protocol<Any>

    interface Factory<T : Event> : Protocol<Any> {
        /**
         * The name this factory is registered under. Each wrapper returns its class simple name.
         */
        val type: String
        override fun create(reference: Any, base: Event): T
        override fun eventName(): String = type
    }
}
