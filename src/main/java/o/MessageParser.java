/*
 * Declares three ways to parse a MessageType, from an InputStream, delimited or not, or from a
 * CodedInput, each with a ParseContext.
 */
package o;

import java.io.InputStream;

public interface MessageParser<MessageType> {
    MessageType parseDelimitedFrom(InputStream inputStream, ParseContext context);

    MessageType parseFrom(CodedInput input, ParseContext context);

    MessageType parseFrom(InputStream inputStream, ParseContext context);
}
