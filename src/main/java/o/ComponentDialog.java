package o;

/** A resolved type: its supertypes and its type parameters. */
public interface ComponentDialog {
    ComponentDialog findSupertype(Class<?> cls);

    int typeParameterCount();

    ComponentDialog typeParameter(int index);

    /** The resolved superclass type, null for none. */
    ComponentDialog MediaBrowserCompatMediaItem();

    /** Appends the type's generic signature to sb. */
    StringBuilder RemoteActionCompatParcelizer(StringBuilder sb);

    /** The raw class. */
    Class<?> onConnectionSuspended();
}
