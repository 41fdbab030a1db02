/*
 * Set helpers for bulk removal and for computing a set's hash code.
 */
package app;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class CollectionUtils {
    static boolean removeAllFrom(Set<?> set, Iterator<?> it) {
        boolean z = false;
        while (it.hasNext()) {
            // The result is true if any single removal changed the set; duplicates in the iterator
            // do no harm.
            z |= set.remove(it.next());
        }
        return z;
    }

    static int hashCodeOf(Set<?> set) {
        int i = 0;
        for (Object obj : set) {
            // Sums element hashes with null counted as 0, as Set.hashCode requires; overflow
            // simply wraps.
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }

    static boolean removeAll(Set<?> set, Collection<?> collection) {
        // Throws NullPointerException on a null collection before any work is done.
        collection.getClass();
        // A CountedCollection is replaced by its element set, so repeated elements are not removed
        // again.
        if (collection instanceof CountedCollection) {
            collection = ((CountedCollection) collection).elementSet();
        }
        // When the other Set is larger, this set is scanned and the other is asked contains: a
        // 3-element set against a 1000-element set costs 3 lookups, not 1000 removals.
        if ((collection instanceof Set) && collection.size() > set.size()) {
            Iterator<?> it = set.iterator();
            collection.getClass();
            boolean z = false;
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        }
        return removeAllFrom(set, collection.iterator());
    }
}
