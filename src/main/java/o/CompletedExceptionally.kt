package o

/** The state of a task that ended with cause; handled tells whether the failure was already reported (kotlinx's CompletedExceptionally). */
open class CompletedExceptionally(@JvmField val cause: Throwable, @JvmField val handled: Boolean)
