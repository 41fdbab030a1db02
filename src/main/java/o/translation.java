/*
 * Holds flags, two strings and a getApplyElevation value, all taken from a splitString when the
 * object is built. Several fields are filled from source fields with different names, so the
 * mapping cannot be inferred from the names.
 */
package o;

public final class translation {
    public boolean write;
    boolean MediaBrowserCompatMediaItem;
    boolean RemoteActionCompatParcelizer;
    boolean asBinder;
    boolean asInterface;
    getApplyElevation applyElevation;
    String onConnected;
    public boolean onConnectionFailed;
    boolean onConnectionSuspended;
    boolean onTransact;
    String read;

    /**
     * Values are read from source only here. Later changes to the source's fields do not reach
     * this object's fields.
     */
    public translation(splitString source) {
        KotlinIntrinsics.read(source, "");
        this.onTransact = source.onTransact;
        // The mapping crosses names: write takes source.onConnectionFailed, while
        // onConnectionFailed takes source.IconCompatParcelizer.
        this.write = source.onConnectionFailed;
        this.onConnectionFailed = source.IconCompatParcelizer;
        this.RemoteActionCompatParcelizer = source.asInterface;
        this.onConnectionSuspended = source.onConnected;
        this.onConnected = source.onConnectionSuspended;
        this.asInterface = source.RemoteActionCompatParcelizer;
        this.MediaBrowserCompatMediaItem = source.MediaBrowserCompatSearchResultReceiver;
        this.read = source.read;
        this.asBinder = source.asBinder;
        this.applyElevation = source.write;
    }
}
