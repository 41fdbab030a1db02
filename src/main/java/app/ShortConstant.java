/*
 * Kotlin reflection constant that wraps a short. Its type is the module's built-in Short type, and
 * toString renders it as Kotlin source text.
 */
package app;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import o.NullChecks;

public final class ShortConstant extends IntegerValueConstant<Short> {
    public ShortConstant(short value) {
        super(value);
    }

    @Override
    public final KotlinType getType(ModuleDescriptor moduleDescriptor) {
        // Null checks run on the parameter and on the built-in type that comes back, before the
        // cast to KotlinType.
        NullChecks.checkParameter(moduleDescriptor, "");
        SimpleType shortType = moduleDescriptor.getBuiltIns().getShortType();
        NullChecks.checkExpression(shortType, "");
        return (KotlinType) shortType;
    }

    @Override
    public final String toString() {
        // Widens the value to int before printing, so a value of -5 renders as "-5.toShort()".
        return getValue().intValue() + ".toShort()";
    }
}
