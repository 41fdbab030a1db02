/*
 * Kotlin reflection constant holding an unsigned short value in a boxed Short. getType looks up
 * the UShort class across the given module's dependencies and returns its default type, falling
 * back to an error type when the lookup fails. toString renders the value as Kotlin source text.
 */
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

public final class UShortValue extends UnsignedValueConstant<Short> {
    public UShortValue(short s) {
        // The raw 16 bits are kept in a signed Short.
        super(Short.valueOf(s));
    }

    @Override
    public final KotlinType getType(ModuleDescriptor moduleContext) {
        // Rejects a null module before the lookup.
        NullChecks.checkParameterIsNotNull(moduleContext, "");
        ClassDescriptor classLookupFindClass = FindClassInModuleKt.findClassAcrossModuleDependencies(moduleContext, StandardNames.FqNames.uShort);
        // A missing class descriptor and a null default type both lead to the error type below.
        SimpleType descriptor = classLookupFindClass != null ? classLookupFindClass.getDefaultType() : null;
        if (descriptor == null) {
            descriptor = ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort");
            NullChecks.checkExpressionValueIsNotNull(descriptor, "");
        }
        return (KotlinType) descriptor;
    }

    @Override
    public final String toString() {
        // Widens the signed short to int, so a stored value of -1 prints as -1.toUShort(), not
        // 65535.
        return ((Number) getValue()).intValue() + ".toUShort()";
    }
}
