/*
 * Device-state error carrying a default message about finding no Bluetooth devices.
 */
package o

class BluetoothDevicesNotFoundException constructor(
    message: String = "Did not find any Bluetooth Devices. Try to disable and enable bluetooth again.",
    cause: Throwable? = null
) : DeviceStateException(message, cause)
