package o;

import kotlin.jvm.functions.Function3;

/** Kotlin's three-argument function type. */
public interface KotlinFunction3<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
