/*
 * Builds outbound frames for a scanner addressed by an 8-character short id and a 12-character
 * long id, both length-checked at construction. frame() makes the payload: a type 0x3F frame, then
 * the encoded session token when a session exists, then the encoded name. buildMessage() prefixes
 * a header carrying both ids and the payload size, and read() appends the encoded text of that
 * message after it.
 */
package o

import com.belrivio.core.shared.util.Version

open class ScannerConnection<T>(
    device: Spinner<T>,
    name: String, defaultConfig: Frame, connection: Version, scanner: String,
    var longId: String, session: Int? = null
) : ScannerBase<T>(device, name, defaultConfig, connection, session) {
    var shortId = scanner

    init {
        if (shortId.length != 8) {
            throw ScannerException("Wrong length for scanner address")
        }

        if (longId.length != 12) {
            throw ScannerException("Wrong length for scanner address")
        }
    }

    open fun frame(): Frame {
        val emptyFrame: Frame = Frame.empty()
        emptyFrame.key = config.key
        var resultPayload: Frame = emptyFrame.withType(0x3F)

        if (connectedSession != null) {
            var pSession = connectedSession
            val sessionEnc: String = Hex.pad(pSession!!.token, 2)
            val txSession = Key.encode(sessionEnc, Frame.currentKey())
            resultPayload = Frame(CurveFit.concat(resultPayload.data, txSession), resultPayload.key)
        }

        val txName = Key.encode(name, Frame.currentKey())
        resultPayload = Frame(CurveFit.concat(resultPayload.data, txName), resultPayload.key)

        return resultPayload.withConfig(config)
    }

    private fun buildMessage(): Frame {
        // Payloads larger than 247 are rejected before the header is built.
        if (frame().size > 247) {
            throw Exception("Message too big: ${frame()}. Size: " + frame().size)
        }
        // Header is the marker, shortId, longId and the payload size padded through Hex.pad.
        val preload = "[()]" + shortId + longId +
                Hex.pad(frame().size, 2)

        val message = Frame(preload).withConfig(frame())
        message.key = frame().key
        return message
    }

    final override fun read(): Frame {
        val outBoundBlob = buildMessage()

        val encodedFrame = AppRootView.toText(buildMessage().data)

        return Frame(CurveFit.concat(outBoundBlob.data, Key.encode(encodedFrame, Frame.currentKey())),
            outBoundBlob.key)
    }
}
