/*
 * Cancels a channel after its consumer has stopped, passing the consumer's failure along as a
 * CancellationException.
 */
package app;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.channels.ReceiveChannel;

public final class ChannelCancellation
{
    public static final void cancelConsumed(final ReceiveChannel<?> channel, final Throwable t) {
        CancellationException ex = null;
        // A null failure leaves the exception null, so the channel is cancelled with no cause.
        if (t != null) {
            if (t instanceof CancellationException) {
                ex = (CancellationException)t;
            }
            // Any non-cancellation failure is wrapped in a new CancellationException, and the
            // original throwable is kept as its cause.
            if (ex == null) {
                ex = new CancellationException("Channel was consumed, consumer had failed");
                ex.initCause(t);
            }
        }
        channel.cancel(ex);
    }
}
