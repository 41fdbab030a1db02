package o;

/** How object ids are written: the id's writer, the property holding the id, and whether every reference is written as the id. */
public final class ObjectIdWriter {
    public final OutputValueAdapter<Object> writer;
    public final SerializableFieldName propertyName;
    public final boolean alwaysAsId;

    public ObjectIdWriter(OutputValueAdapter<Object> writer, SerializableFieldName propertyName, boolean alwaysAsId) {
        this.writer = writer;
        this.propertyName = propertyName;
        this.alwaysAsId = alwaysAsId;
    }
}
