package o

/**
 * A simplified listener.
 */
interface EventCallback<in D> {
    /**
     * Contravariant D lets a callback for a supertype accept subtype events.
     */
    fun onEvent(value: D)

    companion object
}
