package o;

import java.util.List;
import java.util.RandomAccess;

/** TrackedList over a RandomAccess list, keeping the marker. */
final class RandomAccessWrappedList extends TrackedList implements RandomAccess {
    RandomAccessWrappedList(MapBackedMultimap multimap, Object key, List list, KeyedCollectionView ancestor) {
        super(multimap, key, list, ancestor);
    }
}
