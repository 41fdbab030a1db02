package o;

/**
 * Type-info writer whose type id is read from a property already on the value instead of an added
 * one.
 */
public final class ExistingPropertyState extends PropertyTypeInfoWriter {

    public ExistingPropertyState(TypeIdMapper owner,
                                 PropertyRef reference,
                                 String property) {
        super(owner, reference, property);
    }

    @Override
    public final TypeInfoStyle.Inclusion getInclusion() {
        return TypeInfoStyle.Inclusion.EXISTING_PROPERTY;
    }

    @Override
    public final TypeInfoWriter forProperty(PropertyRef reference) {
        // Reuses this instance only for the identical property reference; otherwise it copies the
        // mapper and type property name onto the new property.
        return this.property == reference ? this : new ExistingPropertyState(this.idMapper, reference, this.typePropertyName);
    }

    @Override
    public final ArrayTypeInfoWriter arrayWriterFor(PropertyRef reference) {
        return this.property == reference ? this : new ExistingPropertyState(this.idMapper, reference, this.typePropertyName);
    }

    @Override
    public final PropertyTypeInfoWriter propertyWriterFor(PropertyRef reference) {
        return this.property == reference ? this : new ExistingPropertyState(this.idMapper, reference, this.typePropertyName);
    }
}
