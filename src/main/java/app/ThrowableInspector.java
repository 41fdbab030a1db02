/*
 * Contract for describing, summarizing, classifying and matching a Throwable.
 */
package app;

public interface ThrowableInspector {
    String describe(Throwable th);

    String summarize(Throwable th);

    Boolean classify(Throwable th);

    boolean matches(Throwable th);
}
