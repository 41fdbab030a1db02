/*
 * Wraps an identifier string, rejects any length other than five when constructed, and equates and
 * hashes instances by that string alone.
 */
package o

// Five-character code and the device name built from it.
class DeviceCode(id: String) : DeviceIdentifier() {
   var code: String = id
   val deviceName: String

   init {
      // The name is the fixed prefix followed by the id. It is built before the length check runs.
      deviceName = StringBuilder("XXConnectHSD50XX:").append(id).toString()

      if (code.length != 5) {
         val builder = StringBuilder("Excepted 5 characters, but got ").append(code.length)
         throw InvalidInputException(builder.toString())
      }
   }

   override fun toString(): String { return code }
 
   override fun hashCode(): Int { return this.code?.hashCode() ?: 0 }

   override fun equals(other: Any?): Boolean
   {
      return this === other ||
              (other is DeviceCode &&
                      code == other.code)
   }

   companion object
}
