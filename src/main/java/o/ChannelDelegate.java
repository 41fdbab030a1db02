/*
 * A coroutine that also acts as a channel. Every channel operation is forwarded unchanged to the
 * wrapped ChannelHandle. The two cancellation entry points work differently: they turn their cause
 * into a CancellationException through JobSupport.toCancellationException, close the wrapped
 * channel with it, and then pass the same exception to handleCoroutineException. The wrapped
 * handle is fixed at construction and is exposed to subclasses through getChannel.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public class ChannelDelegate<E> extends AbstractCoroutine<Unit> implements ChannelHandle<E> {
    private final ChannelHandle<E> channel;

    public ChannelDelegate(CoroutineContext coroutineContext, ChannelHandle<E> channelHandle) {
        super(coroutineContext, true, true);
        this.channel = channelHandle;
    }

    protected final ChannelHandle<E> getChannel() {
        return this.channel;
    }

    @Override
    public final void close(CancellationException cancellationException) {
        // Once the job has completed, close does nothing, so the wrapped channel is not closed
        // again and no exception is handled.
        if (isCompleted()) {
            return;
        }
        // A null cause is replaced by a JobCancellationException carrying this job's name, so the
        // channel always receives a non-null cause.
        if (cancellationException == null) {
            JobSupport jobSupport = (JobSupport) this;
            cancellationException = (CancellationException) new JobCancellationException(JobSupport.getJobName(jobSupport), null, (Job) jobSupport);
        }
        CancellationException cancellationException2 = JobSupport.toCancellationException((JobSupport) this, cancellationException);
        this.channel.close(cancellationException2);
        handleCoroutineException(cancellationException2);
    }

    @Override
    public final void cancel(Throwable th) {
        // Unlike close, cancel checks neither completion nor null and converts whatever Throwable
        // it is given.
        CancellationException cancellationException = JobSupport.toCancellationException((JobSupport) this, th);
        this.channel.close(cancellationException);
        handleCoroutineException(cancellationException);
    }

    @Override
    public final Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation) throws Throwable {
        // The delegate's result, which may be the suspension marker, is returned as it is.
        Object result = this.channel.receiveCatching(continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final Object offer(E e) {
        return this.channel.offer(e);
    }

    @Override
    public final Object send(E e, Continuation<? super Unit> continuation) {
        return this.channel.send(e, continuation);
    }

    @Override
    public final Object receive(Continuation<? super E> continuation) {
        return this.channel.receive(continuation);
    }

    @Override
    public final boolean trySend(E e) {
        return this.channel.trySend(e);
    }

    @Override
    public final ChannelIterator<E> iterator() {
        return this.channel.iterator();
    }

    @Override
    public final boolean isClosedForSend() {
        return this.channel.isClosedForSend();
    }

    @Override
    public final boolean isClosedForReceive() {
        return this.channel.isClosedForReceive();
    }

    @Override
    public final void invokeOnClose(Callback<? super Throwable, Unit> callback) {
        this.channel.invokeOnClose(callback);
    }

    @Override
    public final boolean closeWith(Throwable th) {
        return this.channel.closeWith(th);
    }
}
