/*
 * Asks the Kotlin reflection library's AbstractNullabilityChecker whether a type has a
 * non-nullable supertype. The class holds no state, and because hasNotNullSupertype is static,
 * callers need no instance.
 */
package core;

import kotlin.reflect.jvm.internal.impl.types.AbstractNullabilityChecker;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerStateKt;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import o.Checks;

public final class NotNullCheck {
    public static final NotNullCheck INSTANCE = new NotNullCheck();

    private NotNullCheck() {
    }

    public static boolean hasNotNullSupertype(UnwrappedType kotlinType) {
        Checks.paramNotNull(kotlinType, "");
        AbstractNullabilityChecker typeParameterUpperBoundEraser = AbstractNullabilityChecker.INSTANCE;
        Checks.paramNotNull(SimpleClassicTypeSystemContext.INSTANCE, "");
        // A new classic type-checker state is built on each call, using the simple classic type
        // system context with the default preparator and refiner. A flexible type is first
        // replaced by its lower bound, and the LowerIfFlexible policy does the same for each
        // supertype the checker visits.
        return typeParameterUpperBoundEraser.hasNotNullSupertype(ClassicTypeCheckerStateKt.createClassicTypeCheckerState(false, true, SimpleClassicTypeSystemContext.INSTANCE, KotlinTypePreparator.Default.INSTANCE, KotlinTypeRefiner.Default.INSTANCE), (RigidTypeMarker) FlexibleTypesKt.lowerIfFlexible((KotlinType) kotlinType), (TypeCheckerState.SupertypesPolicy) TypeCheckerState.SupertypesPolicy.LowerIfFlexible.INSTANCE);
    }
}
