/*
 * One-argument function interface, contravariant in its parameter and covariant in its result.
 */
package core

public fun interface Action1<in P1, out R> : Function<R> {
    public operator fun invoke(p1: P1): R
}
