/*
 * Holds one value of type T and bases equality, hashing and the string form on it. Subclasses
 * supply the KotlinType of the value for a given ModuleDescriptor.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.jvm.internal.Intrinsics;

public abstract class BoxedValue<T> {
    private final T value;
    
    public T getValue() {
        return this.value;
    }

    public BoxedValue(T value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares only the held values through Intrinsics.areEqual, where two nulls
        // count as equal, so boxes of different subclasses holding equal values are equal.
        if (this != other) {
            T own = this.getValue();
            BoxedValue boxed = other instanceof BoxedValue ? (BoxedValue)other : null;
            Object otherValue = null;
            if (boxed != null) {
                otherValue = boxed.getValue();
            }

            return boxed != null && Intrinsics.areEqual(own, otherValue);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        T it = this.getValue();
        // A null value hashes to 0, which stays consistent with two null boxes being equal.
        return it == null ? 0 : it.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(this.getValue());
    }

    public abstract KotlinType resolve(ModuleDescriptor scope);
}
