/*
 * List iterator over an ImmutableObjectList that starts at a given position and fetches each
 * element by index from the list.
 */
package o;

final class ReadOnlyListIterator extends app.IndexedListIterator {
    private final ImmutableObjectList list;

    ReadOnlyListIterator(ImmutableObjectList list, int position) {
        super(list.size(), position);
        this.list = list;
    }

    @Override
    protected final Object element(int i) {
        return this.list.get(i);
    }
}
