/*
 * Immutable pair of an int index and a value. Equality and hashing cover both fields.
 */
package o;

public final class IndexedItem<T> {
    public final int index;
    public final T value;

    public IndexedItem(int index, T value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final String toString() {
        // The printed name is IndexedValue, not the class name.
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }

    @Override
    public final int hashCode() {
        int i = this.index;
        T t = this.value;
        // Example: index 2 with a null value hashes to 62. A non-null value adds its own hashCode.
        return (i * 31) + (t == null ? 0 : t.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Generic type arguments are not checked, so items with the same index and an equal value
        // compare equal whatever their type argument.
        if (!(obj instanceof IndexedItem)) {
            return false;
        }
        IndexedItem setcustom = (IndexedItem) obj;
        if (this.index != setcustom.index) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.value, setcustom.value)) {
            return false;
        }
        return true;
    }
}
