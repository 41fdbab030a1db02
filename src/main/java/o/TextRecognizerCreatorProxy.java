package o;

import android.os.IBinder;

/** A TextRecognizerCreator in another process, reached through its binder. */
public final class TextRecognizerCreatorProxy implements TextRecognizerCreator {
    private final IBinder remote;

    public TextRecognizerCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
