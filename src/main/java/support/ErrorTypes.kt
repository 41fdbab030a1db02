package support

/** Installed into [ErrorClassifier] to classify errors in the app's own way; a null message keeps the default. */
interface ErrorHook {
    fun isExpected(error: Throwable): Boolean
    fun messageFor(error: Throwable): String?
    fun isRecoverable(error: Throwable): Boolean
    fun describe(error: Throwable): String
}

/** An error that tells [ErrorClassifier] itself whether it is expected or recoverable. */
interface ClassifiedError {
    fun isExpected(): Boolean
    fun isRecoverable(): Boolean
    fun describe(): String
}

/** The failures [ErrorClassifier] counts as expected. */
class KnownException(message: String? = null) : Exception(message)
class KnownError(message: String? = null) : Exception(message)
class KnownFailure(message: String? = null) : Exception(message)
class KnownAbort(message: String? = null) : Exception(message)
