package o;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionBase;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

/**
 * The holder is derived from the barrier only when first requested, so isDeferred always reports
 * true.
 */
public final class TypeParameterStarProjection extends TypeProjectionBase {
    final TypeParameterDescriptor barrier;
    private final Lazy lazyHolder;

    public TypeParameterStarProjection(TypeParameterDescriptor barrier) {
        super();
        KotlinIntrinsics.checkNotNullParameter(barrier, "");
        this.barrier = barrier;
        final class ValueSupplier extends KotlinLambda implements Producer {
            private TypeParameterStarProjection owner;

            @Override
            public final Object invoke() {
                // Reads the barrier through the owner, which the constructor assigns before this
                // supplier exists.
                return StarProjectionImplKt.starProjectionType(this.owner.barrier);
            }

            ValueSupplier(TypeParameterStarProjection owner) {
                super(0);
                this.owner = owner;
            }
        }
        // The holder is computed from the barrier on first access.
        this.lazyHolder = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueSupplier(this));
    }

    @Override
    public final Variance getProjectionKind() {
        return Variance.OUT_VARIANCE;
    }

    @Override
    public final TypeProjection refine(KotlinTypeRefiner copier) {
        // The copier is only null-checked; this same instance is returned.
        KotlinIntrinsics.checkNotNullParameter(copier, "");
        return this;
    }

    @Override
    public final KotlinType getType() {
        return (KotlinType) this.lazyHolder.getValue();
    }

    @Override
    public final boolean isStarProjection() {
        return true;
    }
}
