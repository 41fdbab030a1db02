/*
 * Handles a channel-switch message for a ScannedDataScreen. It checks for the "CALLBACK - " prefix
 * and extracts the channel. It stops with a log line if keyAt.read rejects the channel, or if the
 * IconCompatParcelizer is already connected on it. Otherwise it calls onConnectionSuspended,
 * stores the channel in asInterface_3, sets a "CONNECT TO - " status in
 * owner.onConnectionSuspended, and then calls owner.asBinder and onTransact in that order.
 */
package o;

public final class ChannelSwitchTask implements Runnable {
    private String message;
    private ScannedDataScreen owner;

    public ChannelSwitchTask(ScannedDataScreen owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public final void run() {
        ScannedDataScreen owner = this.owner;
        String message = this.message;
        if (message == null || !message.startsWith("CALLBACK - ")) {
            delete.asBinder(owner.RemoteActionCompatParcelizer + " Nfc message contains incorrect data! " + message);
            return;
        }
        delete.RemoteActionCompatParcelizer(owner.RemoteActionCompatParcelizer + ".initializePrimaryFromNfc initializing " + message);
        // The prefix is 11 characters long, so "CALLBACK - abc" yields "abc"; a bare prefix yields
        // an empty string.
        String channel = message.substring(11);
        // A true result rejects the channel before any state is changed.
        if (keyAt.read(channel)) {
            delete.asBinder(owner.RemoteActionCompatParcelizer + " Nfc message contains incorrect data!");
            return;
        }
        // equals is an exact match against the current channel string.
        if (owner.IconCompatParcelizer.onConnected && channel.equals(owner.IconCompatParcelizer.asInterface_3)) {
            delete.RemoteActionCompatParcelizer(owner.RemoteActionCompatParcelizer + ".initializePrimaryFromNfc Already advertising to the requested channel! " + channel);
            return;
        }
        owner.IconCompatParcelizer.onConnectionSuspended();
        // Logs the previous status string before it is overwritten two lines below.
        delete.asBinder(owner.RemoteActionCompatParcelizer + " Switching channel from " + owner.onConnectionSuspended + " to " + channel);
        owner.IconCompatParcelizer.asInterface_3 = channel;
        owner.onConnectionSuspended = "CONNECT TO - " + owner.IconCompatParcelizer.asInterface_3;
        owner.asBinder();
        owner.IconCompatParcelizer.onTransact();
    }
}
