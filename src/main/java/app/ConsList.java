package app;

/** An immutable linked list (pcollections' ConsPStack): first, then rest; the empty list has size 0. */
final class ConsList {
    private static final ConsList EMPTY = new ConsList(null, null, 0);
    final Object first;
    final ConsList rest;
    final int size;

    private ConsList(Object first, ConsList rest, int size) {
        this.first = first;
        this.rest = rest;
        this.size = size;
    }

    static ConsList empty() {
        return EMPTY;
    }

    ConsList plus(Object element) {
        return new ConsList(element, this, size + 1);
    }
}
