/*
 * Orders objects by several selector functions in turn, like a multi-column sort.
 */
package o;
import kotlin.jvm.functions.Function1;

import java.util.Comparator;

public final class SelectorComparator implements Comparator {
    private Function1[] selectors;

    public SelectorComparator(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        int i;
        Function1[] selectorArray = this.selectors;
        Checks.checkNotNull(selectorArray, "");
        // The first selector with a nonzero result decides; e.g. with selectors for surname then
        // given name, given names matter only when surnames tie. No selectors means every pair is
        // equal.
        for (Function1 selector : selectorArray) {
            // Each result is cast to Comparable, so a selector returning anything else throws
            // ClassCastException.
            Comparable leftValue = (Comparable) selector.invoke(left);
            Comparable rightValue = (Comparable) selector.invoke(right);
            // null values sort before non-null ones
            if (leftValue == rightValue) {
                i = 0;
            } else if (leftValue == null) {
                i = -1;
            } else if (rightValue == null) {
                i = 1;
            } else {
                i = leftValue.compareTo(rightValue);
            }
            if (i != 0) {
                return i;
            }
        }
        return 0;
    }
}
