/*
 * Function from a ModuleDescriptor to the primitive array KotlinType for one fixed PrimitiveType.
 * ValueFactory gives one to each ArrayValue it builds from a primitive array, so the array's type
 * is looked up in the built-ins of whatever module the function is called with.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

final class ValueFactoryResolver extends Lambda implements Function1 {
    private PrimitiveType kind;

    @Override
    public final Object invoke(Object builder) {
        ModuleDescriptor scope = (ModuleDescriptor)builder;
        Intrinsics.checkNotNullParameter(scope, "");
        // The kind fixed at construction picks the array type; for INT this returns the built-ins'
        // primitive array type for INT.
        SimpleType result = scope.getBuiltIns().getPrimitiveArrayKotlinType(this.kind);
        Intrinsics.checkNotNullExpressionValue(result, "");
        return (KotlinType)result;
    }

    ValueFactoryResolver(PrimitiveType kind) {
        // super(1) gives the lambda an arity of one, matching its single module argument.
        super(1);
        this.kind = kind;
    }
}
