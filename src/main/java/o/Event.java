/*
 * Mutable record of a payload, its Class and a handled flag; toString prints type and payload.
 */
package o;

public final class Event<T> {
    public T payload;
    public boolean handled;
    public Class<T> type;

    @Override
    public final String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
