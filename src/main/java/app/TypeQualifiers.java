/*
 * Holds nullability and mutability qualifiers plus two not-null flags for a type, in final fields,
 * with a shared instance for no qualifiers.
 */
package app;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;

public final class TypeQualifiers {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Null qualifiers and false flags mean no qualifiers at all; none() returns this same object
     * on every call.
     */
    private static final TypeQualifiers NONE = new TypeQualifiers(null, null, false);
    final NullabilityQualifier nullability;
    final MutabilityQualifier mutability;
    final boolean notNullTypeParameter;
    final boolean definitelyNotNull;

    /**
     * Leaves definitelyNotNull false.
     */
    public TypeQualifiers(NullabilityQualifier nullability, MutabilityQualifier mutability, boolean notNullTypeParameter) {
        this(nullability, mutability, notNullTypeParameter, false);
    }

    public TypeQualifiers(NullabilityQualifier nullability, MutabilityQualifier mutability, boolean notNullTypeParameter,
            boolean definitelyNotNull) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.notNullTypeParameter = notNullTypeParameter;
        this.definitelyNotNull = definitelyNotNull;
    }

    public static final TypeQualifiers none() {
        return NONE;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Only delegates to the private constructor; the byte argument is ignored.
         */
        public Companion(byte b) {
            this();
        }
    }
}
