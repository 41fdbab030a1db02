package o;

/** Type handler that writes the type id under a property name of the value's own object. */
public abstract class PropertyTypeInfoWriter extends WrapperArrayTypeHandler {
    protected final String typePropertyName;

    protected PropertyTypeInfoWriter(TypeIdResolver resolver, PropertyDescriptor property, String typePropertyName) {
        super(resolver, property);
        this.typePropertyName = typePropertyName;
    }

    public abstract PropertyTypeInfoWriter propertyWriterFor(PropertyDescriptor property);

    @Override
    public String getPropertyName() {
        return typePropertyName;
    }
}
