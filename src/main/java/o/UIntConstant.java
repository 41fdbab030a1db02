package o;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class UIntConstant extends IntegerValueConstant<Integer> {
    public UIntConstant(int i) {
        super(i);
    }

    public final KotlinType getType(ModuleDescriptor module) {
        Checks.checkParameter(module, "");
        ClassDescriptor descriptor = FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardNames.FqNames.uInt);
        SimpleType type;
        if (descriptor == null) {
            type = null;
        } else {
            type = descriptor.getDefaultType();
        }
        SimpleType result;
        // A module without UInt yields an error type with a message, never null.
        if (type == null) {
            result = ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt");
            Checks.checkExpression(result, "");
        } else {
            result = type;
        }
        return (KotlinType) result;
    }

    public final String toString() {
        // Prints the value as a literal, e.g. 5 becomes "5.toUInt()".
        return ((Number) getValue()).intValue() + ".toUInt()";
    }
}
