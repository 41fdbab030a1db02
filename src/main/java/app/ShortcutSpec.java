/*
 * Immutable holder of seven values set once in the constructor. Timestamp is the only long field,
 * and no field is checked or derived.
 */
package app;

public final class ShortcutSpec {
    public final int id;
    public final int type;
    public final int flags;
    public final int priority;
    public final int count;
    public final long timestamp;
    public final int version;

    /**
     * Values are stored as given, with no validation.
     */
    public ShortcutSpec(int id, int type, int flags, int priority, int count, long timestamp, int version) {
        this.id = id;
        this.type = type;
        this.flags = flags;
        this.priority = priority;
        this.count = count;
        this.timestamp = timestamp;
        this.version = version;
    }
}
