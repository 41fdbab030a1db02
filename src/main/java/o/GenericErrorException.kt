/*
 * Application error that is neither recoverable nor transient, with an optional cause.
 */
package o

class GenericErrorException : Exception, AppError {
    constructor(message: String, cause: Throwable? = null) : super(message, cause)

    override val isRecoverable: Boolean
        get() = false

    override val isTransient: Boolean
        get() = false
}
