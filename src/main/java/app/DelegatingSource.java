/*
 * Source whose delegate method exposes another Source of the same element type.
 */
package app;

public abstract class DelegatingSource<T> extends Source<T> {
    public abstract Source<T> delegate();
}
