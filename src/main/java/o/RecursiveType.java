package o;

/**
 * Stands in for a self-referencing type; resolved stays null until it is filled in.
 */
public final class RecursiveType extends ActivityResultContractsTakePicturePreview
{
    ComponentDialog resolved;
    
    public RecursiveType(final Class<?> clazz, final BoolRes boolRes) {
        super(clazz, boolRes, null, null, 0, null, null, false);
    }
    
    @Override
    public final ComponentDialog MediaBrowserCompatMediaItem() {
        // Until resolved, this falls back to the superclass result.
        final ComponentDialog resolved = this.resolved;
        if (resolved != null) {
            return resolved.MediaBrowserCompatMediaItem();
        }
        return super.MediaBrowserCompatMediaItem();
    }
    
    @Override
    public final StringBuilder RemoteActionCompatParcelizer(final StringBuilder sb) {
        // Requires resolved to be set; a null field raises NullPointerException here.
        return this.resolved.RemoteActionCompatParcelizer(sb);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(40);
        sb.append("[recursive type; ");
        final ComponentDialog resolved = this.resolved;
        if (resolved == null) {
            sb.append("UNRESOLVED");
        }
        else {
            // Shows the resolved class name, or UNRESOLVED when resolved is still null.
            sb.append(resolved.onConnectionSuspended().getName());
        }
        return sb.toString();
    }
    
    /**
     * These transforming methods return this unchanged.
     */
    @Override
    public final ComponentDialog RemoteActionCompatParcelizer(final Object o) {
        return this;
    }
    
    @Override
    public final ComponentDialog RemoteActionCompatParcelizer(final Class<?> clazz, final BoolRes boolRes, final ComponentDialog componentDialog, final ComponentDialog[] array) {
        return null;
    }
    
    @Override
    public final ComponentDialog asInterface(final ComponentDialog componentDialog) {
        return this;
    }
    
    @Override
    public final ComponentDialog asInterface(final Object o) {
        return this;
    }
    
    @Override
    public final ComponentDialog viewModels() {
        return this;
    }
    
    @Override
    public final boolean MediaDescriptionCompat() {
        return false;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Identity equality only, so two RecursiveType instances never compare equal.
        return o == this;
    }
    
    @Override
    public final ComponentDialog read(final Object o) {
        return this;
    }
}
