package o;

import kotlin.jvm.functions.Function0;

/** Kotlin's no-argument function type under the name the renamed kotlin-reflect copies use. */
public interface NoArgFunction<R> extends Function0<R> {
}
