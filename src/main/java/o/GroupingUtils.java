package o;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class GroupingUtils {
    public static final <H> Collection<H> groupByKey(Collection<? extends H> collection, Mapper<? super H, ? extends Key> map) {
        Checks.requireParam(collection, "");
        Checks.requireParam(map, "");
        // Zero or one element is returned as the same instance, with no copy and no grouping.
        if (collection.size() <= 1) {
            return (Collection<H>) collection;
        }
        // Works on a LinkedList copy, so the caller's collection is never modified here.
        LinkedList linkedList = new LinkedList(collection);
        Bucket bucket = new Bucket((byte) 0);
        while (!linkedList.isEmpty()) {
            Object first = kotlin.collections.CollectionsKt.first((List<? extends Object>) linkedList);
            Bucket others = new Bucket((byte) 0);
            // Adds every value it is given to the bucket passed at construction and returns Unit.
            final class Collector extends FunctionBase implements Mapper {
                private Bucket<H> target;

                @Override
                public final Object invoke(Object t) {
                    AbstractCollection target = this.target;
                    Checks.requireValue(t, "");
                    target.add(t);
                    return Unit.INSTANCE;
                }

                Collector(Bucket<H> bucket) {
                    super(1);
                    this.target = bucket;
                }
            }
            Collection partition = Partitions.partition(first, (Collection) linkedList, (Mapper) map, (Mapper) new Collector(others));
            Checks.requireValue(partition, "");
            // A partition with a single element and no collected leftovers goes straight to the
            // result.
            if (partition.size() == 1 && others.isEmpty()) {
                Object single = kotlin.collections.CollectionsKt.single((Iterable<? extends Object>) partition);
                Checks.requireValue(single, "");
                bucket.add(single);
            } else {
                // Elements whose key differs from the pivot's key are gathered into others.
                Object pivot = Partitions.pivot(partition, (Mapper) map);
                Checks.requireValue(pivot, "");
                Key key = (Key) map.invoke((H) pivot);
                Iterator it = partition.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Checks.requireValue(next, "");
                    if (!Partitions.sameKey(key, (Key) map.invoke((H) next))) {
                        others.add(next);
                    }
                }
                if (!others.isEmpty()) {
                    bucket.addAll(others);
                }
                // The pivot is appended after those others, so each pass adds others first, then
                // the pivot.
                bucket.add(pivot);
            }
        }
        return (Collection<H>) bucket;
    }
}
