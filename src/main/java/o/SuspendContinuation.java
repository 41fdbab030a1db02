package o;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under the name the renamed copies use. */
public interface SuspendContinuation<T> extends Continuation<T> {
}
