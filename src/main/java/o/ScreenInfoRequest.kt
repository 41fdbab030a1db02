/*
 * Request named GetScreenInfo, whose reply is parsed into a ScreenInfo.
 */
package o

class ScreenInfoRequest(
    correlationId: CorrelationId? = null
) : MessageRequest<ScreenInfo>(
    "GetScreenInfo",
    RequestDefaults.options(),
    ScreenInfo.Parser,
    correlationId
)
