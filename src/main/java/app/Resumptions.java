/*
 * Holds a shared zero-length Continuation array that callers can reuse instead of allocating empty
 * arrays.
 */
package app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class Resumptions {
    public static final Continuation<Unit>[] EMPTY = new Continuation[0];
}
