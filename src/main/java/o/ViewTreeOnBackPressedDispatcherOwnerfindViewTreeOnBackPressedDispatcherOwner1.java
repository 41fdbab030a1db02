package o;

import java.io.Serializable;

/**
 * The cached result is transient, so it is rebuilt after deserialization.
 */
public abstract class ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner1 implements onStateChanged, Serializable {
    private transient ResultReceiver.read cached;
    private m2 metadata;

    public ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner1(m2 metadata) {
        // A null metadata becomes m2.asInterface, so asInterface() never returns null for objects
        // built here.
        this.metadata = metadata == null ? m2.asInterface : metadata;
    }

    public ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner1(ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner1 other) {
        this.metadata = other.metadata;
        // The copy shares the source's cached result instead of recomputing it.
        this.cached = other.cached;
    }

    @Override // o.onStateChanged
    public final m2 asInterface() {
        return this.metadata;
    }

    @Override // o.onStateChanged
    public final ResultReceiver.read asBinder(hasEnabledCallbacks<?> callbacks, Class<?> cls) {
        // Computed on the first call and reused afterwards, even when later calls pass other
        // callbacks or classes.
        ResultReceiver.read result = this.cached;
        if (result == null) {
            result = callbacks.read(cls);
            ComponentActivity2 activity = callbacks.asInterface();
            create source;
            // Null when there is no activity or RemoteActionCompatParcelizer() returns null.
            ResultReceiver.read fromActivity = (activity == null || (source = RemoteActionCompatParcelizer()) == null) ? null : activity.RemoteActionCompatParcelizer((trackPipAnimationHintView) source);
            // Both null gives read_4; one null gives the other; both present are merged with
            // result.read(fromActivity).
            if (result == null) {
                if (fromActivity == null) {
                    fromActivity = read_4;
                }
                result = fromActivity;
            } else if (fromActivity != null) {
                fromActivity = result.read(fromActivity);
                result = fromActivity;
            }
            this.cached = result;
        }
        return result;
    }

    /**
     * Not cached: recomputed on every call. Without a view it falls back to
     * callbacks.asInterface(cls).
     */
    @Override // o.onStateChanged
    public final ActivityViewModelLazyKtviewModels4.onTransact asInterface(hasEnabledCallbacks<?> callbacks, Class<?> cls) {
        ComponentActivity2 activity = callbacks.asInterface();
        trackPipAnimationHintView view = RemoteActionCompatParcelizer();
        if (view == null) {
            return callbacks.asInterface(cls);
        }
        ActivityViewModelLazyKtviewModels4.onTransact result = callbacks.asBinder(cls, view.read());
        if (activity == null) {
            return result;
        }
        ActivityViewModelLazyKtviewModels4.onTransact fromActivity = activity.MediaBrowserCompatMediaItem(view);
        if (result == null) {
            return fromActivity;
        }
        return result.read(fromActivity);
    }
}
