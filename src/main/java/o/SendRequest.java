package o;

import kotlinx.coroutines.internal.Symbol;

/** A sender waiting in a channel's queue with its element (kotlinx's Send). */
public abstract class SendRequest extends LockFreeListNode {
    public abstract Object getElement();

    /** The resume token when the waiting sender could be resumed, else null. */
    public abstract Symbol tryResumeSend();

    public abstract void completeResumeSend();

    /** Fails the waiting sender because the channel was closed. */
    public abstract void resumeSendClosed(ClosedChannel<?> closed);
}
