package o;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type, (P1, P2) -> R. */
public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
