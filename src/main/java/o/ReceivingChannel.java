/*
 * Declares a generic receive-side contract: two receive calls taking a ContinuationHandle, plus
 * cancellation, an iterator and a boolean query.
 */
package o;

import java.util.concurrent.CancellationException;

public interface ReceivingChannel<E> {
    Object asBinder(ContinuationHandle<? super ChannelReceiveResult<? extends E>> compute) throws Throwable;

    Object read(ContinuationHandle<? super E> compute);

    void read(CancellationException cancellationException);

    ReceivingChannelIterator<E> write();

    boolean onTransact();
}
