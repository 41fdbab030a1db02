package o

/** A connection to a device could not be made or was lost. */
open class ConnectionException(message: String?, cause: Throwable?) : Exception(message, cause)
