package o;

import kotlin.reflect.KDeclarationContainer;

public class CallableReference extends FunctionRefBase {
    public CallableReference(int arity, KDeclarationContainer owner, String name, String signature) {
        // Flags become 1 for owners that are not a KotlinClassRef, else 0; the owner must be a
        // ClassContainer or the cast fails.
        super(arity, NO_RECEIVER, ((ClassContainer) owner).getJavaClass(), name, signature, !(owner instanceof KotlinClassRef) ? 1 : 0);
    }

    public CallableReference(int arity, Class ownerClass, String name, String signature, int flags) {
        super(arity, NO_RECEIVER, ownerClass, name, signature, flags);
    }

    /**
     * Only this form binds a receiver; the others pass NO_RECEIVER.
     */
    public CallableReference(int arity, Object receiver, Class ownerClass, String name, String signature, int flags) {
        super(arity, receiver, ownerClass, name, signature, flags);
    }
}
