package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type function for wrapped primitive arrays. Each call looks up the stored kind in the scope's
 * registry.
 */
final class ValueFactoryResolver extends Lambda implements Function1 {
    private PrimitiveKind kind;

    @Override
    public final Object invoke(Object builder) {
        Scope scope = (Scope)builder;
        Intrinsics.checkNotNullParameter(scope, "");
        Accessor result = scope.getRegistry().resolve(this.kind);
        Intrinsics.checkNotNullExpressionValue(result, "");
        return (KotlinType)result;
    }

    ValueFactoryResolver(PrimitiveKind kind) {
        super(1);
        this.kind = kind;
    }
}
