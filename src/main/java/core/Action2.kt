package core

/**
 * A fun interface, contravariant in P1 and P2 and covariant in R.
 */
public fun interface Action2<in P1, in P2, out R> : Function<R> {
    public operator fun invoke(p1: P1, p2: P2): R
}
