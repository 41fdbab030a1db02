package app;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/** Kotlin's CoroutineStackFrame under the name the renamed kotlinx-coroutines copies use. */
public interface StackFrame extends CoroutineStackFrame {
}
