package o;

import java.util.concurrent.CancellationException;

/**
 * Element type E runs through every method; only asBinder may throw any Throwable.
 */
public interface ViewTransition<E> {
    Object asBinder(compute<? super setTouchUpMode<? extends E>> compute) throws Throwable;

    Object read(compute<? super E> compute);

    void read(CancellationException cancellationException);

    setAnchorId<E> write();

    boolean onTransact();
}
