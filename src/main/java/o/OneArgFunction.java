package o;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type. */
public interface OneArgFunction<P1, R> extends Function1<P1, R> {
}
