/*
 * Builds the GetVersions request, whose reply is parsed into Versions, and raises a preset timeout
 * shorter than two seconds to two seconds.
 */
package o

import kotlin.time.Duration.Companion.milliseconds

public class GetVersionsRequest(
    callback: RequestCallback? = null
) : ParsedRequest<Versions>(
    label = "GetVersions",
    customPayload = Payload.defaultKey,
    parser = common.DeviceVersions.Parser,
    callback = callback
) {
    init { // Enforce a minimum of 2 seconds
        timeout?.let {
            if (it < 2_000.milliseconds) { timeout = 2_000.milliseconds }
        }
    }
}
