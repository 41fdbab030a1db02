/*
 * Holds a key read from two hex digits and up to nine optional integers, all decoded from a
 * response's text. Parser builds an AnchorPos from that text. When the values cannot be read, it
 * falls back to an instance that keeps the key and sets all nine values to null.
 */
package o

import com.belrivio.core.shared.platform.Platform
import protocol.Payload
import protocol.ResponseParser

public class AnchorPos(
    public val key: Int = 0,
    public var v1: Int? = null,
    public var v2: Int? = null,
    public var v3: Int? = null,
    public var v4: Int? = null,
    public var v5: Int? = null,
    public var v6: Int? = null,
    public var v7: Int? = null,
    public var v8: Int? = null,
    public var v9: Int? = null
) {

    public companion object

    public object Parser : ResponseParser<AnchorPos> {
        override fun parse(response: Payload): AnchorPos {
            val source = response.text
            // Two hex digits for the key, followed by nine values of four hex digits each.
            val key = source.substring(0, 2).toInt(16)

            return try {
                // Text holding only the key, such as "0A", yields key 10 with every value null.
                if (source.length <= 2) {
                    AnchorPos(key, null, null, null, null, null, null, null, null, null)
                } else {
                    // Needs at least 38 characters, and any characters past 38 are ignored; for
                    // example, a slice of "00FF" gives 255.
                    AnchorPos(
                        key,
                        source.substring(2, 6).toInt(16),
                        source.substring(6, 10).toInt(16),
                        source.substring(10, 14).toInt(16),
                        source.substring(14, 18).toInt(16),
                        source.substring(18, 22).toInt(16),
                        source.substring(22, 26).toInt(16),
                        source.substring(26, 30).toInt(16),
                        source.substring(30, 34).toInt(16),
                        source.substring(34, 38).toInt(16)
                    )
                }
            } catch (throwable: Throwable) {
                // Text between 3 and 37 characters long, or a non-hex digit in any value, ends up
                // here, and any values already read are discarded.
                Platform.logger.log(throwable)
                AnchorPos(key, null, null, null, null, null, null, null, null, null)
            }
        }
    }
}
