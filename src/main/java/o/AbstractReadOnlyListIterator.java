/*
 * Extends the read-only iterator base to list iterators, so add and set throw just as remove does,
 * and subclasses supply only the navigation methods.
 */
package o;

import java.util.ListIterator;

public abstract class AbstractReadOnlyListIterator extends AbstractReadOnlyIterator implements ListIterator {
    protected AbstractReadOnlyListIterator() {
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
