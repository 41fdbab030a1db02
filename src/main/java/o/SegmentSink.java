/*
 * Declares an abstract, Closeable sink whose subclasses locate, key, write, flush and read
 * segments. SegmentException carries a message and, optionally, a cause, and readSegment is the
 * only declared method that throws it.
 */
package o;

import java.io.Closeable;
import java.util.Collection;
import java.util.List;

public abstract class SegmentSink implements Closeable {
    public SegmentSinkDelegate delegate;

    public static final class SegmentException extends Exception {
        public SegmentException(String message, Throwable cause) {
            super(message, cause);
        }

        /**
         * This message-only constructor is package-private, so code outside package o must supply
         * a cause.
         */
        SegmentException(String message) {
            super(message);
        }
    }

    public abstract int findIndex(String name);

    public abstract String buildKey(String key, Collection<String> names, int count, List<CompletionItem> segments);

    public abstract void writeHeader(String header);

    public abstract void writeField(String name, String value);

    public abstract void flush();

    public abstract boolean hasRoom(long size);

    public abstract long readSegment(CompletionItem segment, String name, int index) throws SegmentException;
}
