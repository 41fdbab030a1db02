package o;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type constructor around a single projection. It has no parameters, is never inline, and takes
 * its state from the projected type's constructor.
 */
public final class CapturedTypeConstructor implements TypeConstructor {
    public ConstructorLink link;
    public final TypeProjection projection;

    public CapturedTypeConstructor(TypeProjection projection) {
        Intrinsics.checkNotNullParameter(projection, "");
        this.projection = projection;
        projection.getVariance();
        Variance invariant = Variance.INVARIANT;
    }

    @Override
    public final TypeProjection getProjection() {
        return this.projection;
    }

    @Override
    public final List<TypeParameter> getParameters() {
        // There are never any type parameters.
        return CollectionsKt.emptyList();
    }

    @Override
    public final Collection<KotlinType> getItems() {
        KotlinType supertype;
        // an out-projection keeps its own type, anything else falls back to the state's default type
        if (this.projection.getVariance() == Variance.OUT_VARIANCE) {
            supertype = this.projection.getType();
        } else {
            State state = this.projection.getType().getConstructor().getState();
            Intrinsics.checkNotNullExpressionValue(state, "");
            supertype = (KotlinType)state.getDefaultType();
        }

        Intrinsics.checkNotNullExpressionValue(supertype, "");
        // Always exactly one supertype, chosen by the projection's variance.
        return CollectionsKt.listOf(supertype);
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + this.projection + ')';
    }

    @Override
    public final State getState() {
        // This is the same lookup as the non-out branch of getItems, so both see one state.
        State state = this.projection.getType().getConstructor().getState();
        Intrinsics.checkNotNullExpressionValue(state, "");
        return state;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final ClassifierDescriptor getUpdate() {
        // Always null for this constructor.
        return null;
    }

}
