package app;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type under the name the renamed kotlinx-coroutines copies use. */
public interface Invokable<P, R> extends Function1<P, R> {
}
