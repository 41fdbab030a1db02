package o;

/** A continuation that can be cancelled (kotlinx's CancellableContinuation in the renamed copies). */
public interface CancellableDelayContinuation<T> extends ContinuationHandle<T> {
}
