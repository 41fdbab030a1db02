package o

/** Scan lists key their devices by address. */
typealias DeviceHandle = DeviceAddress

/** The SDK's known device kinds. */
class DeviceCatalog {
    /** One known device, as scan lists show and match it. */
    interface Device {
        fun name(): String?
        fun address(): String
        fun type(): String
    }
}
