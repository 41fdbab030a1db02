/*
 * Extends BaseProvider with a get method that returns a ProvidedValue.
 */
package o;

public interface ValueProvider extends BaseProvider {
    ProvidedValue get();
}
