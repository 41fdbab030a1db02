/*
 * Base for Kotlin types, with structural hashing and equality. hashCode combines the type
 * constructor, the arguments and nullability, and caches the result. equals requires matching
 * nullability and then delegates to StrictEqualityTypeChecker on the unwrapped types. The
 * no-argument constructor is private, so subclasses go through the byte constructor.
 */
package core;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.StrictEqualityTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public abstract class TypeRef implements Annotated, KotlinTypeMarker {
    private TypeRef() {
    }

    public TypeRef(byte b) {
        this();
    }

    // Cached hash code; 0 means it has not been computed yet.
    private int cachedHashCode;

    public abstract boolean isMarkedNullable();

    public abstract TypeConstructor getParameters();

    public abstract MemberScope getMemberScope();

    public abstract List<TypeProjection> getArguments();

    public abstract UnwrappedType unwrap();

    public abstract TypeRef refine(KotlinTypeRefiner fastTypeSet);

    @Override
    public final int hashCode() {
        int hashCode;
        int cached = this.cachedHashCode;
        if (cached != 0) {
            return cached;
        }
        // Error types fall back to identity hashing, so two distinct error instances normally hash
        // differently.
        if (KotlinTypeKt.isError(unwrap())) {
            hashCode = super.hashCode();
        } else {
            // Example: constructor hash 7, argument list hash 3 and nullable give (7*31+3)*31+1 =
            // 6821. A result of exactly 0 looks the same as not yet computed, so such a type
            // recomputes its hash on every call.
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
        // Nullability is compared first, as a cheap filter before the strict structural
        // comparison.
        if (isMarkedNullable() == type.isMarkedNullable()) {
            StrictEqualityTypeChecker equality = StrictEqualityTypeChecker.INSTANCE;
            if (equality.strictEqualTypes(unwrap(), type.unwrap())) {
                return true;
            }
        }
        return false;
    }
}
