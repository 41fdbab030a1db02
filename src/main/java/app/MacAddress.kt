/*
 * Parses and normalizes a MAC address string in the constructor, rejecting invalid input, and
 * defines identity by a type-prefixed hex identifier used for equality and hashing.
 */
package app

class MacAddress(var address: String) : ClientIdentifier() {

    var hardwareType = "01"

    init  {

        // Bare hex digits get a colon after every second character
        if ("^[0-9A-F]+$".toPattern().matcher(address.uppercase()).matches()) {
            // Fourteen digits such as 01AABBCCDDEEFF become 01:AA:BB:CC:DD:EE:FF, which the next
            // step then splits into type and address.
            address = address.uppercase().chunked(2).joinToString(":")
        }

        // A leading hardware-type byte is split off from the address
        if ("^[0-9A-F]{2}:([0-9A-F]{2}[:-]){5}([0-9A-F]{2})$".toPattern().matcher(address.uppercase()).matches()) {
            hardwareType = address.substring(0..1)
            address = address.drop(3)
        }

        if (!"^([0-9A-F]{2}[:-]){5}([0-9A-F]{2})$".toPattern().matcher(address.uppercase()).matches()) throw InvalidAddressException("Mac Address is not valid")
    }

    /**
     * For example, type 01 with AA:BB:CC:DD:EE:FF gives 01AABBCCDDEEFF, so equal addresses with
     * different types are not equal.
     */
    override fun identifier(): String = hardwareType + address.uppercase().replace(":", "")

    override fun equals(other: Any?): Boolean = identifier() == (other as? MacAddress)?.identifier()

    override fun hashCode(): Int = identifier().hashCode()

    override fun toString(): String = address.uppercase()

    companion object {

    }
}
