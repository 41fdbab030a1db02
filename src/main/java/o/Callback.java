package o;

/** A function of one argument (Kotlin's Function1) taken as a callback. */
public interface Callback<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
