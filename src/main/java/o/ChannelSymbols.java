/*
 * Six shared Symbol markers, each created once in the static block below, name channel results
 * such as an empty channel or a failed offer, poll or enqueue.
 */
package o;

import kotlinx.coroutines.internal.Symbol;

public final class ChannelSymbols {
    /**
     * Each marker is a distinct object, so code can compare results by reference.
     */
    public static final Symbol ENQUEUE_FAILED;
    public static final Symbol EMPTY;
    public static final Symbol ON_CLOSE_HANDLER_INVOKED;
    public static final Symbol OFFER_FAILED;
    public static final Symbol OFFER_SUCCESS;
    public static final Symbol POLL_FAILED;

    static {
        EMPTY = new Symbol("EMPTY");
        OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
        OFFER_FAILED = new Symbol("OFFER_FAILED");
        POLL_FAILED = new Symbol("POLL_FAILED");
        ENQUEUE_FAILED = new Symbol("ENQUEUE_FAILED");
        ON_CLOSE_HANDLER_INVOKED = new Symbol("ON_CLOSE_HANDLER_INVOKED");
    }
}
