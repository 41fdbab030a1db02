package o

/**
 * The message is the fixed prefix, then a space and the detail s when s is given.
 */
class BluetoothNotConnectedException(s: String? = null, e: Throwable? = null) :
    ConnectionException("Bluetooth not connected." + (s?.let { " $it" } ?: ""), e)
