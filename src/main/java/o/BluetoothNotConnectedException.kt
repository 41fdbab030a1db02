package o

/**
 * The message is the fixed prefix, a space, then the detail s.
 */
class BluetoothNotConnectedException(s: String? = null, e: Throwable? = null) :
    ConnectionException("Bluetooth not connected. $s", e)
