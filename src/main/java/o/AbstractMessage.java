/*
 * Writes a message to a stream as a varint length prefix followed by its body, staging bytes in a
 * CodedOutput buffer sized to the framed message but never larger than 4096 bytes. The Builder
 * routes the registry-aware merge required by the interface to mergeFromInput and makes clone
 * return copy(). LimitedInputStream wraps another stream and lets at most a fixed number of bytes
 * be read or skipped through it, after which it reports end of stream.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.CodedInput;
import common.InvalidMessageException;
import common.ParserRegistry;
import common.ProtoMessage;

public abstract class AbstractMessage implements ProtoMessage {
    private int memoizedSize = 0;

    public final void writeTo(OutputStream outputStream) {
        int size = getSerializedSize();
        // Buffer holds the body plus its length prefix, e.g. a 300-byte body needs a 2-byte
        // varint, giving 302; a 10000-byte body is capped at 4096 and streams through the buffer
        // in pieces.
        int bufferSize = size + CodedOutput.computeVarintSize(size);
        if (bufferSize > 4096) {
            bufferSize = 4096;
        }
        CodedOutput codedOutput = new CodedOutput(outputStream, new byte[bufferSize]);
        // The length goes first so a reader knows how many following bytes belong to this message.
        codedOutput.writeVarint(size);
        writeTo(codedOutput);
        // Pushes out whatever is still sitting in the buffer after the body is written, when the
        // CodedOutput has a target stream.
        if (codedOutput.output != null) {
            codedOutput.flushBuffer();
        }
    }

    public static abstract class Builder<BuilderType extends Builder> implements ProtoMessage.Builder {
        public abstract BuilderType mergeFromInput(CodedInput codedInput, ParserRegistry extensionRegistry) throws InvalidMessageException;

        public abstract BuilderType copy();

        @Override // o.ProtoMessage.Builder
        public ProtoMessage.Builder mergeFrom(CodedInput codedInput, ParserRegistry extensionRegistry) throws InvalidMessageException {
            return mergeFromInput(codedInput, extensionRegistry);
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * remaining is the byte budget left; every successful read or skip lowers it.
         */
        static final class LimitedInputStream extends FilterInputStream {
            private int remaining;

            LimitedInputStream(InputStream inputStream, int limit) {
                super(inputStream);
                this.remaining = limit;
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public final int available() throws IOException {
                return Math.min(super.available(), this.remaining);
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public final int read() throws IOException {
                // With the budget spent, end of stream is reported even if the wrapped stream has
                // more data.
                if (this.remaining <= 0) {
                    return -1;
                }
                int read = super.read();
                if (read >= 0) {
                    this.remaining--;
                }
                return read;
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public final int read(byte[] buffer, int offset, int length) throws IOException {
                int remaining = this.remaining;
                if (remaining <= 0) {
                    return -1;
                }
                // The request is clamped to the budget, e.g. length 100 with 30 remaining reads at
                // most 30 bytes and leaves 0.
                int read = super.read(buffer, offset, Math.min(length, remaining));
                if (read >= 0) {
                    this.remaining -= read;
                }
                return read;
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public final long skip(long count) throws IOException {
                // Skips are clamped the same way, so the count can never exceed the budget.
                long skip = super.skip(Math.min(count, this.remaining));
                if (skip >= 0) {
                    this.remaining = (int) (this.remaining - skip);
                }
                return skip;
            }
        }
    }
}
