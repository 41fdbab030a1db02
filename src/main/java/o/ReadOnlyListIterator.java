package o;

final class ReadOnlyListIterator extends IndexedIterator {
    private final ReadOnlyList list;

    ReadOnlyListIterator(ReadOnlyList list, int position) {
        // Size is fixed at creation; position is the starting index.
        super(list.size(), position);
        this.list = list;
    }

    @Override
    protected final Object elementAt(int i) {
        return this.list.get(i);
    }
}
