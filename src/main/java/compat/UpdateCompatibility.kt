package compat

/** The kind of component a software update's version constraint is checked against. */
enum class Target { HARDWARE, PACKAGE, APP }

/** How a version must relate to a constraint's bound; shown as the constraint's symbol. */
enum class Comparison(private val symbol: String) {
    EQUAL("="), GREATER_THAN(">"), GREATER_THAN_OR_EQUAL(">="), LESS_THAN("<"), LESS_THAN_OR_EQUAL("<=");

    override fun toString(): String = symbol
}

/** The update that remedies a failed constraint. */
enum class Hint { FirmwareMCU, Bootloader, ScriptBLE }
