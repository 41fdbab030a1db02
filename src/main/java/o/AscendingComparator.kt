package o

/** Orders comparable values from smallest to largest; the reverse of [DescendingComparator]. */
public object AscendingComparator : Comparator<Any> {
    @Suppress("UNCHECKED_CAST")
    public override fun compare(o1: Any, o2: Any): Int = (o1 as Comparable<Any>).compareTo(o2)

    public override fun reversed(): Comparator<Any> = DescendingComparator
}
