package core;

/** A function of no arguments (Kotlin's Function0), as the item sources pass them around. */
public interface Func0<R> extends kotlin.jvm.functions.Function0<R> {
}
