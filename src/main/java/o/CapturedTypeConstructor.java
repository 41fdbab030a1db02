/*
 * Type constructor for a type captured from one TypeProjection. It has no type parameters and no
 * declaration descriptor, and it reports itself as not denotable. Its single supertype depends on
 * the projection kind, and its built-ins are reached through the constructor of the projection's
 * type. refine wraps the refined projection in a new instance rather than changing this one.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;

public final class CapturedTypeConstructor implements kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor {
    public NewCapturedTypeConstructor link;
    public final TypeProjection projection;

    public CapturedTypeConstructor(TypeProjection projection) {
        Intrinsics.checkNotNullParameter(projection, "");
        this.projection = projection;
        projection.getProjectionKind();
        Variance invariant = Variance.INVARIANT;
    }

    @Override
    public final TypeProjection getProjection() {
        return this.projection;
    }

    @Override
    public final List<TypeParameterDescriptor> getParameters() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final Collection<KotlinType> getSupertypes() {
        KotlinType supertype;
        // an out-projection keeps its own type, anything else falls back to the state's default type
        if (this.projection.getProjectionKind() == Variance.OUT_VARIANCE) {
            supertype = this.projection.getType();
        } else {
            KotlinBuiltIns state = this.projection.getType().getConstructor().getBuiltIns();
            Intrinsics.checkNotNullExpressionValue(state, "");
            supertype = (KotlinType)state.getNullableAnyType();
        }

        Intrinsics.checkNotNullExpressionValue(supertype, "");
        // The result always holds exactly one supertype.
        return CollectionsKt.listOf(supertype);
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + this.projection + ')';
    }

    @Override
    public final KotlinBuiltIns getBuiltIns() {
        // Uses the same route to the built-ins as the non-out branch of getSupertypes, so both
        // agree on which built-ins they use.
        KotlinBuiltIns state = this.projection.getType().getConstructor().getBuiltIns();
        Intrinsics.checkNotNullExpressionValue(state, "");
        return state;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final ClassifierDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final CapturedTypeConstructor refine(KotlinTypeRefiner refiner) {
        // The new instance is made through the constructor, so its link field starts as null and
        // is not copied from this one.
        return new CapturedTypeConstructor(this.projection.refine(refiner));
    }
}
