package app

// The response pieces app/AckResponse.kt builds on: the device's raw responses of package o.

typealias Response = o.RawResponse
typealias ResponseParser = o.ResponseParser<Any>

class ResponseException(message: String) : Exception(message)

/** Bytes as they go to the device, with the options they are sent with. */
class Packet private constructor(val bytes: ByteArray, val options: PacketOptions) {
    companion object {
        fun of(bytes: ByteArray, options: PacketOptions) = Packet(bytes, options)
    }
}

/** How a packet goes out; no caller sets an option yet. */
class PacketOptions

object PacketDefaults {
    fun packet() = PacketOptions()
}
