/*
 * Base for read-only sets where subclasses supply only the iterator, and equality and hashing
 * follow Set rules. equals compares sizes and then containment, and treats a NullPointerException
 * or ClassCastException thrown during that check as "not equal". cached builds an
 * ImmutableObjectList from toArray through buildValue on first use and returns the same list
 * afterwards.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractItemSet extends ReadOnlyCollection implements Set {
    private transient ImmutableObjectList cached;

    AbstractItemSet() {
    }

    @Override 
    public abstract com.google.common.collect.UnmodifiableIterator readOnlyIterator();

    @Override 
    public final boolean equals(Object object) {
        boolean bl = true;
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) return false;
        object = (Set)object;
        try {
            // For sets, equal sizes plus containsAll means both hold the same elements; {a,b}
            // against {a,c} has equal size but fails containsAll on c.
            boolean bl2 = this.size() == ((Set)object).size() && this.containsAll((Collection<?>)object);
            if (!bl2) return false;
            return bl;
        }
        catch (NullPointerException nullPointerException) {
            return false;
        }
        catch (ClassCastException classCastException) {}
        return false;
    }

    @Override 
    public final int hashCode() {
        return app.SetSupport.hashCodeOf(this);
    }

    @Override 
    public Iterator iterator() {
        return this.readOnlyIterator();
    }

    ImmutableObjectList buildValue() {
        Object[] objectArray = this.toArray();
        // The full array length is passed, so every element returned by toArray is in the list.
        return ImmutableObjectList.wrapPrefix(objectArray, objectArray.length);
    }

    public final ImmutableObjectList cached() {
        ImmutableObjectList list = this.cached;
        if (list != null) return list;
        // The field is transient, so a deserialized set builds the list again on its first call.
        list = this.cached = this.buildValue();
        return list;
    }
}
