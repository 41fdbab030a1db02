package o;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type under the name the renamed Kotlin copies use. */
public interface KotlinFunction2<P1, P2, R> extends Function2<P1, P2, R> {
}
