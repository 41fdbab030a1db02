/*
 * Integer constant whose type is the Int type of the given module's built-ins.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class IntValue extends IntegerValueConstant<Integer> {
    @Override
    public final KotlinType getType(ModuleDescriptor builder) {
        // The type depends only on the module's built-ins and never on the stored number, so every
        // IntValue in one module reports the same type.
        Intrinsics.checkNotNullParameter(builder, "");
        SimpleType result = builder.getBuiltIns().getIntType();
        Intrinsics.checkNotNullExpressionValue(result, "");
        return (KotlinType)result;
    }

    public IntValue(int value) {
        super(value);
    }
}
