package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WidgetFilter implements BarrierReference {
    private final Collection<serialize> items;

    public WidgetFilter(Collection<? extends serialize> collection) {
        CLKey.read(collection, "");
        // Keeps the caller's collection itself rather than a copy, so later changes to it show up
        // in every query.
        this.items = (Collection<serialize>) collection;
    }

    @Override
    public final void RemoteActionCompatParcelizer(basicMeasureWidgets widgets, Collection<serialize> collection) {
        CLKey.read(widgets, "");
        CLKey.read(collection, "");
        for (Object obj : this.items) {
            if (CLKey.RemoteActionCompatParcelizer(((serialize) obj).asBinder(), widgets)) {
                collection.add((serialize) obj);
            }
        }
    }

    @Override
    public final List<serialize> read(basicMeasureWidgets widgets) {
        CLKey.read(widgets, "");
        Iterable<serialize> iterable = this.items;
        Collection collection = (Collection<serialize>) new ArrayList();
        for (Object obj : iterable) {
            if (CLKey.RemoteActionCompatParcelizer(((serialize) obj).asBinder(), widgets)) {
                collection.add(obj);
            }
        }
        return (List) collection;
    }

    @Override
    public final Collection<basicMeasureWidgets> asInterface(basicMeasureWidgets widgets, TypedValuesTransitionTypeCC<? super findGroup, Boolean> filter) {
        CLKey.read(widgets, "");
        CLKey.read(filter, "");
        // Builds a chain over items starting from a Kotlin sequence. WidgetKeyExtractor maps each
        // item to its asBinder() value, and WidgetFilterPredicate checks those values against
        // widgets.
        MotionLayout3 sequence = CollectionsKt.asSequence((Iterable) this.items);
        TypedValuesTransitionTypeCC keySelector = (TypedValuesTransitionTypeCC) WidgetKeyExtractor.INSTANCE;
        CLKey.read(sequence, "");
        CLKey.read(keySelector, "");
        MotionLayout3 keys = (MotionLayout3) new drawPathRelative<Object, Object>(sequence, keySelector);
        TypedValuesTransitionTypeCC predicate = (TypedValuesTransitionTypeCC) new WidgetFilterPredicate(widgets);
        CLKey.read(keys, "");
        CLKey.read(predicate, "");
        MotionLayout3 matching = (MotionLayout3) new transitionToStart(keys, true, predicate);
        CLKey.read(matching, "");
        CLKey.read(matching, "");
        // optimizeReadOnlyList gives an empty list for no results, a one-element list for one, and
        // otherwise the collected list, so callers must not modify the result.
        return (Collection) CollectionsKt.optimizeReadOnlyList((List) drawPathAsConfigured.RemoteActionCompatParcelizer(matching, (Collection) new ArrayList()));
    }
}
