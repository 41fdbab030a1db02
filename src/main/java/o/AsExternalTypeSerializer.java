/*
 * Type handler that writes the type id as an external property, keeping the property name given at
 * construction and reporting EXTERNAL_PROPERTY inclusion.
 */
package o;

public final class AsExternalTypeSerializer extends TypeHandlerBase {
    private String text;

    public AsExternalTypeSerializer(TypeIdResolver offset, PropertyDescriptor field, String onTransact) {
        super(offset, field);
        this.text = onTransact;
    }

    @Override
    public final TypeHandler withProperty(PropertyDescriptor field) {
        // Identity check reuses this handler when the property is unchanged; otherwise a copy
        // shares the resolver and name.
        if (super.property == field) {
            return this;
        }
        return new AsExternalTypeSerializer(super.idResolver, field, this.text);
    }

    @Override
    public final TypeInfo.Inclusion getInclusion() {
        return TypeInfo.Inclusion.EXTERNAL_PROPERTY;
    }

    @Override
    public final String getPropertyName() {
        return this.text;
    }
}
