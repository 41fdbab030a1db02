package o;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.UnsignedValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class UByteConstant extends UnsignedValueConstant<Byte> {
    @Override
    public final KotlinType getType(ModuleDescriptor type) {
        ClassDescriptor classInfo = FindClassInModuleKt.findClassAcrossModuleDependencies(type, StandardNames.FqNames.uByte);
        SimpleType served =
                classInfo == null ? null : classInfo.getDefaultType();
        // A missing UByte class yields an error type, so null is never returned.
        if (served == null) {
            served = ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UByte");
        }
        return (KotlinType) served;
    }

    public UByteConstant(byte byteValue) {
        super((byteValue));
    }

    @Override
    public final String toString() {
        // intValue of the byte is signed, so a byte of -1 prints "-1.toUByte()".
        return new StringBuilder().append(((Number) getValue()).intValue()).append(".toUByte()").toString();
    }
}
