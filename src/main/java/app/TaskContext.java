package app;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's CoroutineContext under the name the renamed kotlinx-coroutines copies use. */
public interface TaskContext extends CoroutineContext {
}
