/*
 * Interface with one method, provide, which returns a ProvidedValue.
 */
package o;

public interface ValueProvider<T> {
   ProvidedValue provide();
}
