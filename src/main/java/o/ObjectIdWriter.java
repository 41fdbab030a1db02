package o;

/** How object ids are written: the id's writer, the property holding the id, and whether every reference is written as the id. */
public final class ObjectIdWriter {
    public final ResultAdapter<Object> writer;
    public final ResultHandle propertyName;
    public final boolean alwaysAsId;

    public ObjectIdWriter(ResultAdapter<Object> writer, ResultHandle propertyName, boolean alwaysAsId) {
        this.writer = writer;
        this.propertyName = propertyName;
        this.alwaysAsId = alwaysAsId;
    }
}
