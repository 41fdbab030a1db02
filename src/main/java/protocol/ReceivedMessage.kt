/*
 * Classifies a received header by its first character: '+' is a response, '!' an error and '?' a
 * request. Responses and errors also need a message id.
 */
package protocol

import common.GroupKey as MessageID

open class ReceivedMessage private constructor(
    @JvmField
    val header: Payload,
    @JvmField
    val receivedAt: Double,
    @JvmField
    val body: Payload
) {

    open val isValid: Boolean = true

    @JvmField
    var headerText: String = header.toString()

    // the two characters after the prefix hold the message id in hex
    @JvmField
    val messageId: MessageID? = if (headerText.length > 3) MessageID(headerText.substring(1, 3).toInt(16)) else null

    @JvmField
    val isResponse: Boolean = headerText.length > 0 && headerText.get(0) == '+' && messageId != null

    @JvmField
    val isError: Boolean = headerText.length > 0 && headerText.get(0) == '!' && messageId != null

    @JvmField
    var isRequest: Boolean = headerText.length > 0 && headerText.get(0) == '?'
}
