package o

/** The SDK's known device kinds. */
class DeviceCatalog {
    /** One known device, as scan lists show and match it. */
    interface Device {
        fun name(): String?
    }
}
