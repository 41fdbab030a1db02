package app;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under the name the renamed kotlinx-coroutines copies use. */
public interface Resumable<T> extends Continuation<T> {
}
