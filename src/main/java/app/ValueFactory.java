package app;

import kotlin.jvm.functions.Function0;

/** Kotlin's no-argument function type under the name the renamed Kotlin stdlib copies use. */
public interface ValueFactory<T> extends Function0<T> {
}
