package core;

import java.util.List;

public abstract class TypeRef implements HasAnnotations, TypeMarker {
    private TypeRef() {
    }

    public TypeRef(byte b) {
        this();
    }

    // Cached hash code; 0 means it has not been computed yet.
    private int cachedHashCode;

    public abstract boolean isMarkedNullable();

    public abstract TypeConstructorRef getParameters();

    public abstract MemberScopeRef getMemberScope();

    public abstract List<TypeArgumentRef> getArguments();

    public abstract UnwrappedTypeRef unwrap();

    public abstract TypeRef refine(FastTypeSet fastTypeSet);

    @Override
    public final int hashCode() {
        int hashCode;
        int cached = this.cachedHashCode;
        if (cached != 0) {
            return cached;
        }
        if (ErrorChecks.isError(this)) {
            hashCode = super.hashCode();
        } else {
            // A non-error type combines constructor, arguments and nullability as (c*31 + a)*31 +
            // n, where n is 1 when nullable. An error type uses identity hashing.
            hashCode = (((getParameters().hashCode() * 31) + getArguments().hashCode()) * 31) + (isMarkedNullable() ? 1 : 0);
        }
        this.cachedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypeRef)) {
            return false;
        }
        TypeRef type = (TypeRef) other;
        // Nullability is compared first, before the structural comparison of the unwrapped types.
        if (isMarkedNullable() == type.isMarkedNullable()) {
            TypeEquality equality = TypeEquality.INSTANCE;
            if (TypeEquality.strictEqual(unwrap(), type.unwrap())) {
                return true;
            }
        }
        return false;
    }
}
