package o;

import kotlin.jvm.internal.Intrinsics;

public final class IntValue extends ValueHolder<Integer> {
    @Override
    public final KotlinType resolve(Scope builder) {
        Intrinsics.checkNotNullParameter(builder, "");
        Accessor result = builder.getRegistry().resolveDefault();
        Intrinsics.checkNotNullExpressionValue(result, "");
        return (KotlinType)result;
    }

    public IntValue(int value) {
        super(value);
    }
}
