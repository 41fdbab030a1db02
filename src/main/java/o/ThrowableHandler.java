/*
 * Kotlin one-argument function over Throwable whose subclasses supply handle.
 */
package o;

public abstract class ThrowableHandler implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public abstract void handle(final Throwable th);
}
