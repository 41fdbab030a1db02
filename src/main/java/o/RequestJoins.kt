package o

import kotlin.time.Duration

// The request pieces o/GetVersionsRequest.kt and o/LoadRequest.kt build on.

/** The device's versions, as GetVersions answers them. */
typealias Versions = common.DeviceVersions

/** A request whose answer the parser reads; timeout is how long the device may take, null for the connection's default. */
open class ParsedRequest<T>(label: String, customPayload: String, val parser: ResponseParser<T>, callback: RequestCallback?) :
    Request(label, customPayload, callback) {
    var timeout: Duration? = null
}

/** What a Load request loads ("Load" + its name); length is the digits of its screen and element. No caller names a type yet. */
enum class LoadType(val length: Int)

class PackageException(message: String) : IllegalArgumentException(message)
