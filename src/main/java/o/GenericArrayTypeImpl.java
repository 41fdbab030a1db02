/*
 * Models a generic array type by its component type. Its name is the component's name followed by
 * brackets.
 */
package o;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

final class GenericArrayTypeImpl implements GenericArrayType, NamedType {
    private final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        Checks.checkNotNull(type, "");
        this.componentType = type;
    }

    @Override
    public final Type getGenericComponentType() {
        return componentType;
    }

    @Override
    public final String getTypeName() {
        return new StringBuilder().append(TypeNames.typeToString(componentType)).append("[]").toString();
    }

    @Override
    public final boolean equals(Object object) {
        // Equality goes through the GenericArrayType interface, so any implementation with an
        // equal component type matches. hashCode uses only the component, so equal values hash
        // alike.
        return (object instanceof GenericArrayType) && Checks.areEqual(getGenericComponentType(), ((GenericArrayType) object).getGenericComponentType());
    }

    @Override
    public final int hashCode() {
        return getGenericComponentType().hashCode();
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
