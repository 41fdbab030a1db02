package o;

/** A TypeWriter with its id mapper and the property it writes for (null for root values). */
public abstract class TypeWriterBase implements TypeWriter {
    protected final TypeIdMapper idMapper;
    protected final PropertyInfo property;

    protected TypeWriterBase(TypeIdMapper idMapper, PropertyInfo property) {
        this.idMapper = idMapper;
        this.property = property;
    }
}
