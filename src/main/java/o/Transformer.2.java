/*
 * Declares a generic single-method function that maps one input to a result.
 */
package o;

public interface Transformer<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input);
}
