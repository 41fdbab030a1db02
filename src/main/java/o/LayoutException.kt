package o

/** A layout that cannot be built or laid out. */
open class LayoutException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** Layout text that does not parse. */
class LayoutParseException(message: String, cause: Throwable? = null) : LayoutException(message, cause)
