/*
 * Indexed iterator over a GuavaImmutableList. The superclass gets the list size and the start
 * index, and onTransact returns the element at an index through list.get.
 */
package o;

final class ImmutableListIndexedIterator extends AbstractIndexedListIterator {
    private final GuavaImmutableList list;

    ImmutableListIndexedIterator(GuavaImmutableList startassupportactionmode, int i) {
        super(startassupportactionmode.size(), i);
        this.list = startassupportactionmode;
    }

    @Override
    protected final Object onTransact(int i) {
        return this.list.get(i);
    }
}
