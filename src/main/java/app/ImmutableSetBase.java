/*
 * Abstract base for read-only sets in which subclasses supply a read-only iterator that also backs
 * iterator(). Equality follows the Set contract through size and containment, the hash is
 * delegated to SetSupport, and a list view is built on first request and then cached.
 */
package app;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
    /**
     * Marked transient, so the cached list view is not serialized and is built again on demand.
     */
    private transient ImmutableListBase cache;

    @Override
    public abstract ReadOnlyIterator readOnlyIterator();

    ImmutableSetBase() {
    }

    public final ImmutableListBase asList() {
        ImmutableListBase list = this.cache;
        if (list != null) {
            return list;
        }
        // The first call builds the list through createAsList, and later calls return the same
        // instance.
        ImmutableListBase created = createAsList();
        this.cache = created;
        return created;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this || obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Equal size together with containsAll means the same elements, e.g. {a,b} against
                // {b,a}; a set whose lookup throws NullPointerException or ClassCastException
                // counts as unequal instead of propagating the exception.
                if (size() != set.size() || !containsAll(set)) {
                    return false;
                }
                return true;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return SetSupport.hashCodeOf(this);
    }

    @Override
    public Iterator iterator() {
        return readOnlyIterator();
    }

    ImmutableListBase createAsList() {
        // The default list view is built from toArray, so it keeps iteration order.
        return ImmutableListBase.fromArray(toArray());
    }
}
