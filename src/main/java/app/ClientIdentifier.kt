package app

/** Something that identifies a client; identifier() gives its compact text form. */
abstract class ClientIdentifier {
    abstract fun identifier(): String
}

/** Thrown for an address text that is not a valid address. */
class InvalidAddressException(message: String) : IllegalArgumentException(message)
