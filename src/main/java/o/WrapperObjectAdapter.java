/*
 * Type writer that reports WRAPPER_OBJECT inclusion and is bound to one property.
 */
package o;

public final class WrapperObjectAdapter extends TypeWriterBase {
    @Override
    public final TypeInfo.Inclusion getInclusion() {
        return TypeInfo.Inclusion.WRAPPER_OBJECT;
    }

    public WrapperObjectAdapter(TypeIdMapper typeIdMapper, PropertyInfo propertyInfo) {
        super(typeIdMapper, propertyInfo);
    }

    @Override
    public final TypeWriter forProperty(PropertyInfo propertyInfo) {
        // Returns this same instance when given the identical property object; otherwise it builds
        // a new adapter for that property with the same id mapper.
        return this.property == propertyInfo ? this : new WrapperObjectAdapter(this.idMapper, propertyInfo);
    }
}
