/*
 * Provides a singleton one-argument function that takes an UnwrappedType and returns true when the
 * type's constructor is a CapturedTypeConstructor. TransitionHelper passes it to TypeUtil.contains
 * to test whether a type holds any captured type.
 */
package o;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

// Matches types whose constructor is a captured one.
final class ProjectionPredicate extends LambdaBase implements UnaryFunction {
    public static final ProjectionPredicate INSTANCE = new ProjectionPredicate();

    ProjectionPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        UnwrappedType resolved = (UnwrappedType) value;
        Checks.checkValueNotNull(resolved, "");
        KotlinType type = (KotlinType) resolved;
        Checks.checkParameterNotNull(type, "");
        return type.getConstructor() instanceof CapturedTypeConstructor;
    }
}
