/*
 * Application error that is neither recoverable nor transient; its private constructor allows
 * creation only from inside the class.
 */
package o

class InternalErrorException : Exception, AppError {
    private constructor(message: String, cause: Throwable? = null) : super(message, cause)

    override val isRecoverable: Boolean
        get() = false

    override val isTransient: Boolean
        get() = false
}
