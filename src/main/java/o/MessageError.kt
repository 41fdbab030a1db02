package o

/** An error carrying only its message. */
open class MessageError(message: String) : Exception(message)
