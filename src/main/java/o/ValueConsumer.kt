package o

/**
 * Contravariant in F: a ValueConsumer<Any> can stand where ValueConsumer<String> is expected.
 */
fun interface ValueConsumer<in F> {

    fun accept(from: F)

    companion object
}
