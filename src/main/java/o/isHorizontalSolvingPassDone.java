/*
 * Wraps one basicMeasureWidgets value as a leaf that holds nothing: every collection query returns
 * an empty list, the lookup by widgets returns null and the boolean query returns false. Equality,
 * hashing and toString use only the wrapped value, so two instances over equal values are
 * interchangeable.
 */
package o;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class isHorizontalSolvingPassDone extends hasBaseline implements access1000 {
    private final basicMeasureWidgets widget;

    public isHorizontalSolvingPassDone(basicMeasureWidgets widget) {
        KotlinIntrinsics.read(widget, "");
        this.widget = widget;
    }

    @Override
    public final basicMeasureWidgets read() {
        return this.widget;
    }

    @Override
    public final Collection<access1000> onTransact() {
        return (Collection) CollectionsKt.emptyList();
    }

    @Override
    public final Collection<isRtl> read(OneArgFunction<? super KotlinName, Boolean> cc) {
        KotlinIntrinsics.read(cc, "");
        // The filter cc is never applied; the result is empty whatever it accepts.
        return (Collection) CollectionsKt.emptyList();
    }

    @Override
    public final Collection asBinder() {
        return (Collection) CollectionsKt.emptyList();
    }

    @Override
    public final getVerticalGuidelines asInterface(basicMeasureWidgets widgets) {
        KotlinIntrinsics.read(widgets, "");
        // No member is found for any key.
        return null;
    }

    @Override
    public final boolean RemoteActionCompatParcelizer() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another instance of this class with an equal wrapped value; hashCode below
        // follows the same value.
        return (obj instanceof isHorizontalSolvingPassDone) && KotlinIntrinsics.RemoteActionCompatParcelizer(this.widget, ((isHorizontalSolvingPassDone) obj).widget);
    }

    @Override
    public final int hashCode() {
        return this.widget.hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getName() + ": " + this.widget;
    }
}
