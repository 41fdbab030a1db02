package o;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class TypeEnhancements {
    public static final UnwrappedType fromController(UnwrappedType term, KotlinType marker) {
        Checks.checkNotNull(term, "");
        Checks.checkNotNull(marker, "");
        Checks.checkNotNull(marker, "");
        // Only a DecoratedMarker contributes a decoration. Any other marker passes null, and wrap
        // then returns the term unchanged.
        return wrap(term, marker instanceof TypeWithEnhancement ? ((TypeWithEnhancement) marker).getEnhancement() : null);
    }

    public static final UnwrappedType wrap(UnwrappedType term, KotlinType marker) {
        Checks.checkNotNull(term, "");
        if (marker == null) {
            return term;
        }
        // A term that is neither simple nor paired throws NoMatchingBranchException.
        if (term instanceof SimpleType) {
            return new SimpleTypeWithEnhancement((SimpleType) term, marker);
        } else if (term instanceof FlexibleType) {
            return new FlexibleTypeWithEnhancement((FlexibleType) term, marker);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
