/*
 * Contract for an event that takes a tag and options through chainable setters, reports a code and
 * name, and encodes itself to bytes.
 */
package o;

public interface EncodedEvent {
    EncodedEvent setTag(EventTag tag);

    EncodedEvent setOptions(EventOptions options);

    int getCode();

    byte[] encode(int format, boolean compact);

    String getName();
}
