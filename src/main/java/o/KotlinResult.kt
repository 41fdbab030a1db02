/*
 * Wraps either a plain success value or a Failure box holding a Throwable, told apart only by
 * whether the stored value is a Failure. of passes a success value through unchanged, so success
 * needs no extra object.
 */
package o

import java.io.Serializable

inline class KotlinResult<out T>(
    private val value: Any?
) : Serializable {
    /**
     * Anything that is not a Failure counts as success, including null.
     */
    val isSuccess: Boolean get() = value !is Failure

    val isFailure: Boolean get() = value is Failure

    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    override fun toString(): String =
        when (value) {
            is Failure -> value.toString()
            else -> "Success($value)"
        }

    internal class Failure constructor(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        /** A success holding value, as a Java caller passes it to Continuation.resumeWith. */
        @JvmStatic
        fun of(value: Any?): Any? = value
    }
}
