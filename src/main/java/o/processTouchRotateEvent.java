/*
 * Picks a channel implementation from a capacity and an overflow policy. Capacity -2 gives
 * getAnchorId with size 1, or with scrollMove.asInterface.read() under SUSPEND. Capacity -1 gives
 * TransitionBuilder and is rejected under any other policy. Zero gives updateTransition under
 * SUSPEND and a size-1 getAnchorId otherwise.
 */
package o;

import kotlin.Unit;

public final class processTouchRotateEvent {
    /**
     * Bit 1 of flags replaces capacity with 10 and bit 4 replaces callback with null, so flags 5
     * yields createChannel(10, overflow, null).
     */
    public static scrollMove createChannel$default(int capacity, isDragStarted overflow, OneArgFunction callback, int flags, Object unused) {
        return createChannel((flags & 1) != 0 ? 10 : capacity, overflow, (flags & 4) != 0 ? null : callback);
    }

    public static final <E> scrollMove<E> createChannel(int capacity, isDragStarted overflow, OneArgFunction<? super E, Unit> callback) {
        scrollMove<E> channel;
        if (capacity == -2) {
            int size = 1;
            if (overflow == isDragStarted.SUSPEND) {
                scrollMove.asInterface companion = scrollMove.asInterface_3;
                size = scrollMove.asInterface.read();
            }
            channel = new getAnchorId<>(size, overflow, callback);
        } else if (capacity == -1) {
            if (overflow == isDragStarted.SUSPEND) {
                channel = new TransitionBuilder<>(callback);
            } else {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
        } else if (capacity != 0) {
            // Integer.MAX_VALUE gives buildTransition, and 1 with DROP_OLDEST reuses the -1
            // implementation. Any other value, such as 64, gives getAnchorId(64, overflow,
            // callback).
            channel = capacity != Integer.MAX_VALUE ? ((capacity == 1) && overflow == isDragStarted.DROP_OLDEST) ? new TransitionBuilder<>(callback) : new getAnchorId<>(capacity, overflow, callback) : new buildTransition<>(callback);
        } else if (overflow == isDragStarted.SUSPEND) {
            channel = new updateTransition<>(callback);
        } else {
            channel = new getAnchorId<>(1, overflow, callback);
        }
        return channel;
    }
}
