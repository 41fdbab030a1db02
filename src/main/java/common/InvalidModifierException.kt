package common

/** Thrown when a rule names a modifier that Method cannot execute. */
class InvalidModifierException(message: String) : IllegalArgumentException(message)
