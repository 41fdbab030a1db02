/*
 * Declares a two-argument function that folds a result into an input and returns a value of the
 * input type.
 */
package o;

public interface Combiner<TInput, TResult> {
    TInput combine(TInput input, TResult result);
}
