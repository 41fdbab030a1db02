package o;

import java.util.Iterator;
import java.util.Map;

/** Iterator that yields the values of map entries. */
final class MapValueIterator extends TransformingIterator {
    MapValueIterator(Iterator it) {
        super(it);
    }

    /**
     * Every element must be a Map.Entry, or the cast throws ClassCastException.
     */
    @Override
    final Object transform(Object from) {
        return ((Map.Entry) from).getValue();
    }
}
