package o;

/**
 * Type-info writer whose type id is read from a property already on the value instead of an added
 * one.
 */
public final class AsExistingPropertyTypeSerializer extends PropertyTypeInfoWriter {

    public AsExistingPropertyTypeSerializer(TypeIdResolver owner,
                                 PropertyDescriptor reference,
                                 String property) {
        super(owner, reference, property);
    }

    @Override
    public final TypeInfo.Inclusion getInclusion() {
        return TypeInfo.Inclusion.EXISTING_PROPERTY;
    }

    @Override
    public final TypeHandler withProperty(PropertyDescriptor reference) {
        // Reuses this instance only for the identical property reference; otherwise it copies the
        // mapper and type property name onto the new property.
        return this.property == reference ? this : new AsExistingPropertyTypeSerializer(this.idResolver, reference, this.typePropertyName);
    }

    @Override
    public final WrapperArrayTypeHandler copyForProperty(PropertyDescriptor reference) {
        return this.property == reference ? this : new AsExistingPropertyTypeSerializer(this.idResolver, reference, this.typePropertyName);
    }

    @Override
    public final PropertyTypeInfoWriter propertyWriterFor(PropertyDescriptor reference) {
        return this.property == reference ? this : new AsExistingPropertyTypeSerializer(this.idResolver, reference, this.typePropertyName);
    }
}
