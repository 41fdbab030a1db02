package o

/** An argument or input value that is not allowed. */
class InvalidInputException(message: String) : IllegalArgumentException(message)
