/*
 * Exception carrying a protocol message, which is appended to its text after " ProtocolMessage:".
 * The second constructor turns a ReceivedMessage into a string with toString.
 */
package o

public class ProtocolMessageException(message: String, public var protocolMessage: String, cause: Throwable? = null) :
   AppException("$message ProtocolMessage:$protocolMessage", cause) {

    public constructor(message: String, protocolMessage: protocol.ReceivedMessage, cause: Throwable? = null) :
        this(message, protocolMessage.toString(), cause)
}
