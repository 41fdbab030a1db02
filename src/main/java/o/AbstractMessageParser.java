/*
 * Base parser that reads protocol messages from a stream, either to the end of input or as a
 * length-prefixed delimited message, and rejects results that are not fully initialized. Field
 * decoding is done by readPartial. Delimited reading decodes a varint length, bounds the stream to
 * that many bytes, then follows the same path as plain reading. Both paths end in checkMessage,
 * which attaches the partial message to the thrown exception. Checked exceptions are rethrown
 * unchanged through sneakyThrow, so callers can receive an IOException that no signature declares.
 */
package o;

import o.AbstractMessage;
import common.CodedInput;
import common.InvalidMessageException;
import common.MessageParser;
import o.MissingFieldsException;
import common.ParserRegistry;
import common.ProtoMessage;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractMessageParser<MessageType extends ProtoMessage> implements MessageParser {

    static {
        // Calls getDefault once, when this class is initialized.
        ParserRegistry.getDefault();
    }

    private static ProtoMessage checkMessage(ProtoMessage message) {
        try {
            // A null message passes through unchanged, which is how an empty delimited stream
            // returns null to the caller.
            if (message != null && !message.isInitialized()) {
                // Both message kinds report the same missing-fields error.
                MissingFieldsException cause;
                if (message instanceof AbstractMessage) {
                    cause = new MissingFieldsException();
                } else {
                    cause = new MissingFieldsException();
                }
                InvalidMessageException error = new InvalidMessageException(cause.getMessage());
                // The partial message travels with the exception so callers can inspect what was
                // read.
                error.unfinishedMessage = message;
                throw error;
            }
            return message;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private MessageType parseFromStream(InputStream inputStream, ParserRegistry registry) {
        try {
            CodedInput input;
            input = new CodedInput(inputStream);
            MessageType parsePartialFrom = (MessageType) readPartial(input, registry);

            try {
                // A nonzero last tag means parsing stopped at an end-group tag instead of at the
                // end of input.
                if (input.lastTag != 0) {
                    throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
                }
                return parsePartialFrom;
            } catch (InvalidMessageException e) {
                // The partial result is attached before the exception is rethrown.
                e.unfinishedMessage = parsePartialFrom;
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private MessageType parseDelimited(InputStream inputStream, ParserRegistry registry) {
        try {
            int firstByte = 0;
            try {
                int read = inputStream.read();
                // End of stream before any length byte yields null rather than an error.
                if (read == -1) {
                    return null;
                }
                firstByte = read;
                // The message length is a varint; bits beyond 32 are read and discarded.
                if ((firstByte & 128) != 0) {
                    // Example: the bytes 0xAC 0x02 give 0x2C | (0x02 << 7) = 44 + 256 = 300.
                    firstByte &= 127;
                    int shift = 7;
                    varint:
                    while (true) {
                        // After five bytes the int is full. Up to five more continuation bytes are
                        // read and discarded, and if the tenth byte still has its high bit set the
                        // varint is rejected as malformed.
                        if (shift >= 32) {
                            while (shift < 64) {
                                int read2 = inputStream.read();
                                if (read2 == -1) {
                                    throw new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either than the input has been truncated or that an embedded message misreported its own length.");
                                } else if ((read2 & 128) == 0) {
                                    break varint;
                                } else {
                                    shift += 7;
                                }
                            }
                            throw new InvalidMessageException("CodedInputStream encountered a malformed varint.");
                        }
                        int read3 = inputStream.read();
                        if (read3 == -1) {
                            throw new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either than the input has been truncated or that an embedded message misreported its own length.");
                        }
                        // Each later byte contributes its low seven bits at the next 7-bit
                        // position.
                        firstByte |= (read3 & 127) << shift;
                        if ((read3 & 128) == 0) {
                            break;
                        }
                        shift += 7;
                    }
                }
            } catch (IOException e) {
                // I/O failures while reading the length are reported as invalid messages.
                throw new InvalidMessageException(e.getMessage());
            }
            // The decoded length bounds the stream given to the plain parser, so the message ends
            // at its delimiter instead of at the end of input.
            return parseFromStream(new AbstractMessage.Builder.LimitedInputStream(inputStream, firstByte), registry);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object readMessage(InputStream inputStream, ParserRegistry registry) {
        // The whole remaining stream is parsed as one message.
        return checkMessage(parseFromStream(inputStream, registry));
    }

    @Override
    public final Object readDelimitedMessage(InputStream inputStream, ParserRegistry registry) {
        return checkMessage(parseDelimited(inputStream, registry));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked, so the original throwable is thrown as is;
        // the return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
