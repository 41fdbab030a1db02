package o;

import kotlin.Unit;
import kotlinx.coroutines.internal.Symbol;

/**
 * Send request that holds one element and resumes its waiting sender with Unit.
 */
public class SendElement<E> extends SendRequest {
    public final ResumableTask<Unit> continuation;
    private final E value;

    @Override // o.SendRequest
    public final E getElement() {
        return this.value;
    }

    public SendElement(E e, ResumableTask<? super Unit> continuation) {
        this.value = e;
        this.continuation = (ResumableTask<Unit>) continuation;
    }

    @Override // o.SendRequest
    public final Symbol tryResumeSend() {
        // When tryResume yields null, null is returned and no resume token is produced.
        if (this.continuation.tryResume(Unit.INSTANCE, null) == null) {
            return null;
        }
        DebugChecks.run();
        return ResumeTokens.RESUME_TOKEN_KEY;
    }

    @Override // o.SendRequest
    public final void completeResumeSend() {
        this.continuation.completeResume(ResumeTokens.RESUME_TOKEN_KEY);
    }

    @Override // o.SendRequest
    public final void resumeSendClosed(ClosedChannel<?> closed) {
        Resumable<Unit> resumable = (Resumable<Unit>) this.continuation;
        Outcome.Factory factory = Outcome.FACTORY;
        Throwable th = closed.cause;
        // A channel closed without a cause still fails the sender, using a default
        // ChannelClosedException.
        if (th == null) {
            th = new ChannelClosedException("Channel was closed");
        }
        ThrowableUtils.prepare(th, "");
        resumable.resumeWith(Outcome.wrap(new Outcome.Failure(th)));
    }

    @Override // java.lang.Object
    public String toString() {
        return DebugStrings.className(this) + '@' + DebugStrings.hexAddress(this) + '(' + this.value + ')';
    }
}
