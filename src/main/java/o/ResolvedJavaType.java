package o;

/** A resolved type: its supertypes and its type parameters. */
public interface ResolvedJavaType {
    ResolvedJavaType findSupertype(Class<?> cls);

    int typeParameterCount();

    ResolvedJavaType typeParameter(int index);

    /** The resolved superclass type, null for none. */
    ResolvedJavaType MediaBrowserCompatMediaItem();

    /** Appends the type's generic signature to sb. */
    StringBuilder RemoteActionCompatParcelizer(StringBuilder sb);

    /** The raw class. */
    Class<?> onConnectionSuspended();

    /** Whether this is a container type: a collection, map or array. */
    boolean MediaDescriptionCompat();

    /** Whether this is an array type. */
    default boolean MediaSessionCompatQueueItem() {
        return onConnectionSuspended().isArray();
    }
}
