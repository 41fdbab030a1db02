package app;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/**
 * A read-only view of a list whose elements are passed through function when read.
 */
final class MappedList extends AbstractSequentialList {
    final List source;
    final java.util.function.Function function;

    MappedList(List source, java.util.function.Function function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MappingListIterator(this, source.listIterator(index));
    }

    @Override
    public int size() {
        return source.size();
    }
}
