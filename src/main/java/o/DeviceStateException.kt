package o

/** The device is in a state (Bluetooth or location off, nothing found) that keeps it from being used. */
open class DeviceStateException(message: String?, cause: Throwable?) : Exception(message, cause)
