/*
 * Wraps the result of a channel operation in a single field. A plain value means success, a
 * FailedState means failure, and its ClosedState subclass means closed with an optional cause.
 * Companion factories build each case, and callers test isSuccess or isClosed before reading the
 * value.
 */
package common

@JvmInline
value class ChannelOutcome<out T> internal constructor(
    val holder: Any?

) {

    // Functions :

    fun isSuccess(): Boolean {
        return holder !is FailedState
    }

    fun isClosed(): Boolean {
        return holder is ClosedState
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrThrow(): T {
        val value = holder
        // A closed outcome with a cause rethrows that cause; a plain failure or a close without a
        // cause raises IllegalStateException through error.
        if (value is FailedState) {
            throw if (value is ClosedState && value.cause != null) value.cause else error(
                "Trying to call 'getOrThrow' on a failed channel result: $value"
            )
        }

        value as T
        return value
    }

    fun exceptionOrNull(): Throwable? {
        return (holder as? ClosedState)?.cause
    }

    override fun toString(): String {
        return when (val value = holder) {
            is ClosedState -> value.toString()
            else -> "Value($value)"
        }
    }

    internal class ClosedState(@JvmField val cause: Throwable?) : FailedState() {

        override fun equals(other: Any?): Boolean = other is ClosedState && cause == other.cause

        override fun hashCode(): Int {
            return cause?.hashCode() ?: 0
        }

        override fun toString(): String = "Closed($cause)"
    }

    internal open class FailedState {

        override fun toString(): String = "Failed"
    }

    // Companion object :

    companion object {

        // Variables :

        private val failed = FailedState()

        // Functions :

        fun <E> success(value: E): ChannelOutcome<E> {
            return ChannelOutcome(value)
        }

        /**
         * Every failure shares the one failed instance, which carries no cause.
         */
        fun <E> failure(): ChannelOutcome<E> = ChannelOutcome(failed)

        fun <E> closed(cause: Throwable?): ChannelOutcome<E> = ChannelOutcome(ClosedState(cause))
    }
}
