/*
 * Device-state error carrying a default message asking to enable location services.
 */
package o

class LocationServicesDisabledException constructor(
    message: String = "Location Services not enabled. Please activate.",
    cause: Throwable? = null
) : DeviceStateException(message, cause)
