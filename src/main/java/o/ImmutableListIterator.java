/*
 * Read-only list iterator base: add and set always throw UnsupportedOperationException, and being
 * final, subclasses cannot re-enable them.
 */
package o;

import java.util.ListIterator;

public abstract class ImmutableListIterator extends com.google.common.collect.UnmodifiableIterator implements ListIterator {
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

    protected ImmutableListIterator() {
    }
}
