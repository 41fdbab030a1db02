package o;

/** A cancellable continuation as its parent job's handler sees it. */
public interface CancellableTask<T> {
    void parentCancelled(Throwable cause);

    Throwable getCancellationCause(JobHandle parent);
}
