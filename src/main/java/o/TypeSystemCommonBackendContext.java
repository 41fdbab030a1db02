/*
 * Extends the Kotlin type-system context with lookups on type constructors, type parameters and
 * types, plus a static helper that makes a type nullable when the context can view it as a rigid
 * type.
 */
package o;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

/**
 * Every member except the nested helper class is abstract, so each implementation decides what
 * these lookups return.
 */
public interface TypeSystemCommonBackendContext extends TypeSystemContext {
    KotlinTypeMarker copyTransition(KotlinTypeMarker t);

    FqNameUnsafe buildGraph(TypeConstructorMarker r);

    KotlinTypeMarker transitionFor(TypeParameterMarker c);

    boolean applyMeasure(KotlinTypeMarker t, FqName s);

    PrimitiveType layoutOf(TypeConstructorMarker r);

    TypeParameterMarker motionOf(TypeConstructorMarker r);

    KotlinTypeMarker normalize(KotlinTypeMarker t);

    boolean isValid(TypeConstructorMarker r);

    PrimitiveType resolve(TypeConstructorMarker r);

    boolean exists(TypeConstructorMarker r);

    /**
     * Holds only the static resolve helper and keeps no state of its own.
     */
    final class Resolver {
        /** Returns the transition built from the loader's names, or the given transition when there are none. */
        public static KotlinTypeMarker resolve(TypeSystemCommonBackendContext loader, KotlinTypeMarker transition) {
            // Passes both arguments to KotlinIntrinsics.read before either one is used.
            KotlinIntrinsics.read(loader, "");
            KotlinIntrinsics.read(transition, "");
            // When this yields null, resolve returns the input type unchanged; otherwise it
            // returns the rigid view with nullability set to true.
            RigidTypeMarker names = loader.asRigidType(transition);
            // The result is cast, so toTransition must return a ReceivingChannel here or the call
            // throws ClassCastException.
            return names != null ? (KotlinTypeMarker) loader.withNullability(names, true) : transition;
        }
    }
}
