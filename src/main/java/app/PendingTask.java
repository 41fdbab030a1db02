/*
 * Runnable that delivers one byte array for a DataChannel: it calls the channel's listener, or,
 * when none is set, adds a Read event holding the bytes to the channel's pendingEvents.
 */
package app;

public final class PendingTask implements Runnable {
    private DataChannel owner;
    private byte[] data;

    public PendingTask(DataChannel channel, byte[] bytes) {
        this.owner = channel;
        this.data = bytes;
    }

    @Override
    public final void run() {
        DataChannel channel = this.owner;
        byte[] bytes = this.data;
        // The listener is read when the task runs, not when it is built, so one set in between
        // still gets the data.
        DataListener listener = channel.listener;
        if (listener != null) {
            listener.onData(channel, bytes);
        } else {
            channel.pendingEvents.add(new DataChannel.Event(DataChannel.Kind.Read, bytes, null));
        }
    }
}
