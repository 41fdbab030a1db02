package o

/** Base of the device layer's own exceptions: a message and an optional cause. */
open class AppException(message: String, cause: Throwable? = null) : Exception(message, cause)
