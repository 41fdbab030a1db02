package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Filtered view of another defineChainProperties. Lookups and iteration only see entries whose
 * basicMeasureWidgets pass the predicate.
 */
public final class ConstraintAnchor implements defineChainProperties {
    private final defineChainProperties delegate;
    private final boolean negated;
    private final TypedValuesTransitionTypeCC<basicMeasureWidgets, Boolean> predicate;

    private ConstraintAnchor(defineChainProperties delegate, TypedValuesTransitionTypeCC<? super basicMeasureWidgets, Boolean> predicate, byte b) {
        CLKey.read(delegate, "");
        CLKey.read(predicate, "");
        this.delegate = delegate;
        // No constructor sets negated to true.
        this.negated = false;
        this.predicate = (TypedValuesTransitionTypeCC<basicMeasureWidgets, Boolean>) predicate;
    }

    public ConstraintAnchor(defineChainProperties delegate, TypedValuesTransitionTypeCC<? super basicMeasureWidgets, Boolean> predicate) {
        this(delegate, predicate, (byte) 0);
    }

    @Override
    public final boolean read(basicMeasureWidgets widgets) {
        CLKey.read(widgets, "");
        // A rejected key returns false without consulting the delegate.
        return this.predicate.invoke(widgets).booleanValue() ? this.delegate.read(widgets) : false;
    }

    @Override
    public final applyChainConstraints RemoteActionCompatParcelizer(basicMeasureWidgets widgets) {
        CLKey.read(widgets, "");
        // A rejected key yields null, the same result as a miss in the delegate.
        return this.predicate.invoke(widgets).booleanValue() ? this.delegate.RemoteActionCompatParcelizer(widgets) : null;
    }

    @Override
    public final Iterator<applyChainConstraints> iterator() {
        // The delegate must also be Iterable, or this cast throws ClassCastException.
        Iterable iterable = (Iterable) this.delegate;
        // The filtered list is built when the iterator is requested, so later changes to the
        // delegate are not seen by it.
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            if (accepts((applyChainConstraints) next)) {
                arrayList.add(next);
            }
        }
        return ((List) arrayList).iterator();
    }

    @Override
    public final boolean asBinder() {
        Iterable<applyChainConstraints> iterable = (Iterable) this.delegate;
        // An empty collection returns false at once. Other iterables are scanned until the first
        // accepted entry.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (applyChainConstraints constraints : iterable) {
                if (accepts(constraints)) {
                    return true;
                }
            }
        }
        return false;
    }

    private final boolean accepts(applyChainConstraints constraints) {
        basicMeasureWidgets widgets = constraints.asInterface();
        // An entry whose asInterface() is null is always rejected, so the predicate never receives
        // null.
        return (widgets == null || !this.predicate.invoke(widgets).booleanValue()) ? false : true;
    }
}
