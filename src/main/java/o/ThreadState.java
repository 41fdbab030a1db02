/*
 * Pairs a coroutine context with two arrays of the same capacity, one for values and one for
 * thread context elements, plus a count that starts at zero.
 */
package o;

final class ThreadState {
    public final kotlin.coroutines.CoroutineContext spline;
    final Object[] values;
    int count;
    final kotlinx.coroutines.ThreadContextElement<Object>[] listeners;

    public ThreadState(kotlin.coroutines.CoroutineContext spline, int capacity) {
        this.spline = spline;
        this.values = new Object[capacity];
        this.listeners = new kotlinx.coroutines.ThreadContextElement[capacity];
    }
}
