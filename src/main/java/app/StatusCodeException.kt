package app

open class StatusCodeException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    /** Optional status code to include with the message. */
    var statusCode: Int? = null
        /**
         * Only the secondary constructor sets this, so it stays null when the primary constructor
         * is used.
         */
        private set

    /** Secondary constructor that also sets [statusCode]. */
    constructor(message: String, status: Int, cause: Throwable?) : this(message, cause) {
        this.statusCode = status
    }
}
