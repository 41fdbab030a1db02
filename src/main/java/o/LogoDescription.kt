package o

/**
 * Contravariant in F: a LogoDescription<Any> can stand where LogoDescription<String> is expected.
 */
fun interface LogoDescription<in F> {

    fun accept(from: F)

    companion object
}
