package core;

/** A function of one argument (Kotlin's Function1), as the item sources pass them around. */
public interface Func1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
