package o;

/** A type handler with its id resolver and the property it handles (null for root values). */
public abstract class TypeHandlerBase extends TypeHandler {
    protected final TypeIdResolver idResolver;
    protected final PropertyDescriptor property;

    protected TypeHandlerBase(TypeIdResolver idResolver, PropertyDescriptor property) {
        this.idResolver = idResolver;
        this.property = property;
    }

    public abstract TypeHandler withProperty(PropertyDescriptor property);

    public abstract TypeInfo.Inclusion getInclusion();

    /** The property name the type id is written under; null where the id is not a property. */
    public String getPropertyName() {
        return null;
    }
}
