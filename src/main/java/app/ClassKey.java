/*
 * Wraps a Class as a key that sorts by class name but is equal only to a key holding the very same
 * Class object, with the name's hash computed once when the key is built.
 */
package app;

import java.io.Serializable;

public final class ClassKey implements Comparable, Serializable {
    private String className;

    public ClassKey() {
        this.type = null;
        this.className = null;
        this.hash = 0;
    }

    public ClassKey(Class<?> cls) {
        this.type = cls;
        this.className = cls.getName();
        // Two classes with the same name from different class loaders get the same hash, but the
        // identity check in equals still keeps them apart.
        this.hash = this.className.hashCode();
    }

    private Class<?> type;
    private int hash;

    public final int compareTo(Object obj) {
        return this.className.compareTo(((ClassKey) obj).className);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }
        return ((ClassKey) obj).type == this.type;
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return this.className;
    }
}
