/*
 * Kotlin function-reference constructors for an unbound reference or a bound receiver, all
 * forwarding to FunctionReference.
 */
package o;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KClass;

import kotlin.reflect.KDeclarationContainer;

public class FunctionReferenceImpl extends FunctionReference {
    /**
     * The owner must be a ClassBasedDeclarationContainer or the cast throws; flags is 0 for a
     * KClass owner and 1 for any other.
     */
    public FunctionReferenceImpl(int arity, KDeclarationContainer owner, String name, String signature) {
        super(arity, NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
    }

    public FunctionReferenceImpl(int arity, Class ownerClass, String name, String signature, int flags) {
        super(arity, NO_RECEIVER, ownerClass, name, signature, flags);
    }

    public FunctionReferenceImpl(int arity, Object receiver, Class ownerClass, String name, String signature, int flags) {
        super(arity, receiver, ownerClass, name, signature, flags);
    }
}
