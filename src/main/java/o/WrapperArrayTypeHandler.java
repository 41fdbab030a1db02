/*
 * Type handler that reports wrapper-array inclusion and is bound to a property by making a copy.
 */
package o;

public class WrapperArrayTypeHandler extends TypeHandlerBase {
    @Override
    public TypeHandler withProperty(PropertyDescriptor newWhen) {
        return copyForProperty(newWhen);
    }

    public WrapperArrayTypeHandler(TypeIdResolver resolver, PropertyDescriptor when) {
        super(resolver, when);
    }

    /**
     * Returns this handler when the property is the same reference, and otherwise builds a new one
     * with the same resolver.
     */
    public WrapperArrayTypeHandler copyForProperty(PropertyDescriptor newWhen) {
        return this.property == newWhen ? this : new WrapperArrayTypeHandler(this.idResolver, newWhen);
    }

    @Override
    public TypeInfo.Inclusion getInclusion() {
        return TypeInfo.Inclusion.WRAPPER_ARRAY;
    }
}
