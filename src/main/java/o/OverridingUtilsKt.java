package o;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.utils.SmartSet;

public final class OverridingUtilsKt {
    public static final <H> Collection<H> groupByKey(Collection<? extends H> collection, Function1<? super H, ? extends CallableDescriptor> map) {
        Checks.requireParam(collection, "");
        Checks.requireParam(map, "");
        // Zero or one element is returned as the same instance, with no copy and no grouping.
        if (collection.size() <= 1) {
            return (Collection<H>) collection;
        }
        // Works on a LinkedList copy, so the caller's collection is never modified here.
        LinkedList linkedList = new LinkedList(collection);
        SmartSet bucket = SmartSet.create();
        while (!linkedList.isEmpty()) {
            Object first = kotlin.collections.CollectionsKt.first((List<? extends Object>) linkedList);
            SmartSet others = SmartSet.create();
            // Adds every value it is given to the bucket passed at construction and returns Unit.
            final class Collector extends FunctionBase implements Function1 {
                private SmartSet<H> target;

                @Override
                public final Object invoke(Object t) {
                    AbstractCollection target = this.target;
                    Checks.requireValue(t, "");
                    target.add(t);
                    return Unit.INSTANCE;
                }

                Collector(SmartSet<H> bucket) {
                    super(1);
                    this.target = bucket;
                }
            }
            Collection partition = OverridingUtil.extractMembersOverridableInBothWays(first, (Collection) linkedList, (Function1) map, (Function1) new Collector(others));
            Checks.requireValue(partition, "");
            // A partition with a single element and no collected leftovers goes straight to the
            // result.
            if (partition.size() == 1 && others.isEmpty()) {
                Object single = kotlin.collections.CollectionsKt.single((Iterable<? extends Object>) partition);
                Checks.requireValue(single, "");
                bucket.add(single);
            } else {
                // Elements whose key differs from the pivot's key are gathered into others.
                Object pivot = OverridingUtil.selectMostSpecificMember(partition, (Function1) map);
                Checks.requireValue(pivot, "");
                CallableDescriptor key = (CallableDescriptor) map.invoke((H) pivot);
                Iterator it = partition.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Checks.requireValue(next, "");
                    if (!OverridingUtil.isMoreSpecific(key, (CallableDescriptor) map.invoke((H) next))) {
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
