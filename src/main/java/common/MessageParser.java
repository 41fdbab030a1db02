package common;

import java.io.InputStream;

/** Parses a message from a stream, whole or with a varint length prefix. */
public interface MessageParser {
    Object readMessage(InputStream inputStream, ParserRegistry registry);

    Object readDelimitedMessage(InputStream inputStream, ParserRegistry registry);

    Object readPartial(CodedInput input, ParserRegistry registry) throws InvalidMessageException;
}
