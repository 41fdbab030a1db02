/*
 * Base for iterators that only read: subclasses supply hasNext and next, and remove always throws
 * UnsupportedOperationException.
 */
package o;

import java.util.Iterator;

public abstract class AbstractReadOnlyIterator implements Iterator {
    protected AbstractReadOnlyIterator() {
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
