/*
 * Iteration contract where hasNext takes a Kotlin continuation, so the check may suspend, and next
 * then returns the element.
 */
package app;

import kotlin.coroutines.Continuation;

public interface AsyncIterator<E> {
    E next();

    Object hasNext(Continuation<? super Boolean> continuation);
}
