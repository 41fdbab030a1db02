package o;

/** Continuation of setContentPadding.process. */
public interface ContinuationHandle<T> {
}
