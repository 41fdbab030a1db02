/*
 * A function type with four arguments that a lambda can implement.
 */
package o

public fun interface Invoker4<P1, P2, P3, P4, R> : Function<R> {
    public operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
