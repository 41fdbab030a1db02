/*
 * Value object for a class reference nested in a number of array levels. toString wraps the class
 * id in one kotlin/Array< layer per dimension, and equality and hashing use both the class id and
 * the depth.
 */
package o;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.jvm.internal.Intrinsics;

public final class ClassLiteral {
    public final ClassId classRef;
    public final int dimensions;

    public ClassLiteral(ClassId classRef, int dimensions) {
        Intrinsics.checkNotNullParameter(classRef, "");
        this.classRef = classRef;
        this.dimensions = dimensions;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // With dimensions 2 and a class id printing as kotlin/Int, the result is
        // kotlin/Array<kotlin/Array<kotlin/Int>>; a depth of zero or less prints the class id
        // alone.
        int dimensions = this.dimensions;

        for(int i = 0; i < dimensions; ++i) {
            builder.append("kotlin/Array<");
        }

        builder.append(this.classRef);
        dimensions = this.dimensions;

        for(int i = 0; i < dimensions; ++i) {
            builder.append(">");
        }

        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "");
        return result;
    }

    @Override
    public final int hashCode() {
        // The depth is added after the class id's hash is multiplied by 31, so the same class at
        // depths 0 and 1 hashes one apart.
        return this.classRef.hashCode() * 31 + this.dimensions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ClassLiteral) {
                if (Intrinsics.areEqual(this.classRef, ((ClassLiteral)other).classRef)) {
                    if(this.dimensions == ((ClassLiteral) other).dimensions) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
