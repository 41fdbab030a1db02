package o

/** A function that takes three arguments and returns an [R]. */
public interface TriFunction<P1, P2, P3, out R> : Function<R> {
    /**
     * R is covariant, so a narrower result type can stand in for a wider one.
     */
    public operator fun invoke(first: P1, second: P2, third: P3): R
}
