package o

/**
 * Static methods for obtaining preferred wrappers for [ReceivingChannel]s instances.
 */
object TransitionWrap {
    /**
     * wrap checks these exact instances by reference, so they must stay single shared values.
     */
    private val identity: (Any?) -> Any? = { it }
    private val equal: (Any?, Any?) -> Boolean = { a, b -> a == b }

    /**
     * Returns a [ReceivingChannel] equivalent to a given one.
     *
     * @param <T> the transition value type
     */
    fun <T> wrap(transition: ReceivingChannel<out T>): ReceivingChannel<T> =
        if (transition is WrappedTransition) {
            transition as ReceivingChannel<T>
        } else {
            // A transition already wrapped with the shared identity and equal is returned as is,
            // so wrapping twice does not nest.
            if (transition is ComparedTransition<*> && transition.transformer === identity && transition.comparator === equal) {
                transition as ReceivingChannel<T>
            } else ComparedTransition(
                transition,
                identity as (T) -> Any?,
                equal as (T, T) -> Boolean
            )
        }
}
