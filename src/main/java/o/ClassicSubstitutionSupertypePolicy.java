/*
 * A supertype policy for the Kotlin type checker that rewrites each supertype it is given through
 * a fixed TypeSubstitutor. transformType takes the lower bound of a possibly flexible type,
 * substitutes it in invariant position, and turns the result back into a rigid simple type. The
 * context and the substitutor are supplied together at construction and stay the same for every
 * call. setStartCurrentState.onTransact builds one from a class type's parameters and arguments.
 */
package o;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

public final class ClassicSubstitutionSupertypePolicy extends TypeCheckerState.SupertypesPolicy.DoCustomTransform {
    private ClassicTypeSystemContext helper;
    private TypeSubstitutor loader;

    /**
     * The constructor is package-private, so only code in package o can create the policy;
     * setStartCurrentState.onTransact is one such caller.
     */
    ClassicSubstitutionSupertypePolicy(ClassicTypeSystemContext motionHelper, TypeSubstitutor keyPositionLoader) {
        this.helper = motionHelper;
        this.loader = keyPositionLoader;
    }

    @Override
    public final SimpleTypeMarker transformType(TypeCheckerState transition, KotlinTypeMarker target) {
        KotlinIntrinsics.read(transition, "");
        KotlinIntrinsics.read(target, "");
        ClassicTypeSystemContext helper = this.helper;
        // A flexible target contributes only its lower bound. The substitution runs with
        // Variance.INVARIANT, and the substituted KotlinType is then converted back through the
        // same context that produced the bound.
        KotlinType access = this.loader.safeSubstitute((KotlinType) helper.lowerBoundIfFlexible(target), Variance.INVARIANT);
        KotlinIntrinsics.onTransact(access, "");
        SimpleTypeMarker names = helper.asRigidType((KotlinTypeMarker) access);
        KotlinIntrinsics.read(names);
        return names;
    }
}
