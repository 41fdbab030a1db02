/*
 * Zero-argument function interface whose invoke operator returns a value of R.
 */
package core

public fun interface Action0<out R> : Function<R> {
    public operator fun invoke(): R
}
