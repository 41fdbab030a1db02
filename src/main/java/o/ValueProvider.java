/*
 * Declares a source that reports whether a value is available and supplies it as a ProvidedValue.
 */
package o;

public interface ValueProvider {
    boolean isAvailable();

    ProvidedValue value();
}
