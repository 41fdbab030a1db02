package common

/** An event parser entry: its order among the parsers and whether it takes single packages. */
interface Parser {
    fun order(): Int

    fun isSingle(): Boolean
}
