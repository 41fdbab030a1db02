package o;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type. */
public interface KotlinFunction2<P1, P2, R> extends Function2<P1, P2, R> {
}
