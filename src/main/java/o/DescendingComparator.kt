/*
 * Sorts comparable values largest first by swapping the operands of compareTo; reversed() returns
 * AscendingComparator.
 */
package o

import java.util.Comparator

/**
 * Orders comparable values from largest to smallest.
 */
public object DescendingComparator : Comparator<Any> {
    public override fun compare(o1: Any, o2: Any): Int {
        // Non-Comparable arguments fail here with ClassCastException.
        o1 as Comparable<Any>
        o2 as Comparable<Any>
        return (o2).compareTo(o1)
    }

    public override fun reversed(): Comparator<Any> {
        return AscendingComparator as Comparator<Any>
    }
}
