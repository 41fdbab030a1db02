package app

/**
 * Wraps failures of an undelivered element's handler so several of them can be reported as one
 * exception.
 */
object UndeliveredElementHandling {
    /**
     * Invokes [handler] on [element]. A thrown exception is wrapped in a new [ElementHandlerException],
     * or is added as suppressed to [undelivered] when that one is given and has another cause.
     */
    @JvmStatic
    fun <E> invokeCatching(
        handler: (E) -> Unit,
        element: E,
        undelivered: ElementHandlerException?
    ): ElementHandlerException? {
        return try {
            handler(element)
            undelivered
        } catch (e: Throwable) {
            when {
                // A new wrapper is made when none is given, or when the thrown exception is
                // already that wrapper's cause.
                undelivered == null || undelivered.cause === e ->
                    ElementHandlerException("Exception in undelivered element handler for $element", e)
                else -> undelivered.apply {
                    // Throwable.addSuppressed rejects self-suppression.
                    if (this !== e) {
                        addSuppressed(e)
                    }
                }
            }
        }
    }
}
