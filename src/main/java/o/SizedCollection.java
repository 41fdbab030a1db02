/*
 * Abstract collection whose final size() delegates to the subclass's count(), so subclasses supply
 * only count and an iterator.
 */
package o;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection<E> extends AbstractCollection<E> implements Collection<E>, CollectionMarker {

    @Override
    public final int size() {
        return count();
    }

    public abstract int count();
}
