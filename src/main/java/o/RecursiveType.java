/*
 * Type for a class whose resolution refers back to itself. It is built from only a class and its
 * bindings, and its resolved field is filled in later by code that holds it. Until then,
 * MediaBrowserCompatMediaItem falls back to the base class and the transforming methods return
 * this. Once set, display and MediaBrowserCompatMediaItem delegate to the resolved type.
 */
package o;

public final class RecursiveType extends TypeBase
{
    /**
     * Package-private and null until assigned after construction.
     */
    ResolvedJavaType resolved;
    
    /**
     * Only the class and bindings reach TypeBase; the other base slots get null, 0 or false.
     */
    public RecursiveType(final Class<?> clazz, final TypeParameterBindings boolRes) {
        super(clazz, boolRes, null, null, 0, null, null, false);
    }
    
    @Override
    public final ResolvedJavaType MediaBrowserCompatMediaItem() {
        // Copied into a local so that the null check and the call use the same value.
        final ResolvedJavaType resolved = this.resolved;
        if (resolved != null) {
            return resolved.MediaBrowserCompatMediaItem();
        }
        return super.MediaBrowserCompatMediaItem();
    }
    
    @Override
    public final StringBuilder RemoteActionCompatParcelizer(final StringBuilder sb) {
        // Needs resolved to be set; while it is still null, this call throws NullPointerException.
        return this.resolved.RemoteActionCompatParcelizer(sb);
    }
    
    @Override
    public final String toString() {
        // With resolved null the text is "[recursive type; UNRESOLVED"; otherwise the resolved
        // type's class name follows the prefix.
        final StringBuilder sb = new StringBuilder(40);
        sb.append("[recursive type; ");
        final ResolvedJavaType resolved = this.resolved;
        if (resolved == null) {
            sb.append("UNRESOLVED");
        }
        else {
            sb.append(resolved.onConnectionSuspended().getName());
        }
        return sb.toString();
    }
    
    /**
     * This method and the similar overrides below return this unchanged, so a recursive reference
     * stays the same object.
     */
    @Override
    public final ResolvedJavaType RemoteActionCompatParcelizer(final Object o) {
        return this;
    }
    
    /**
     * Returns null for every combination of arguments.
     */
    @Override
    public final ResolvedJavaType RemoteActionCompatParcelizer(final Class<?> clazz, final TypeParameterBindings boolRes, final ResolvedJavaType componentDialog, final ResolvedJavaType[] array) {
        return null;
    }
    
    @Override
    public final ResolvedJavaType asInterface(final ResolvedJavaType componentDialog) {
        return this;
    }
    
    @Override
    public final ResolvedJavaType asInterface(final Object o) {
        return this;
    }
    
    @Override
    public final ResolvedJavaType viewModels() {
        return this;
    }
    
    @Override
    public final boolean MediaDescriptionCompat() {
        return false;
    }
    
    /**
     * Identity equality, so two RecursiveType objects for the same class are never equal.
     */
    @Override
    public final boolean equals(final Object o) {
        return o == this;
    }
    
    @Override
    public final ResolvedJavaType read(final Object o) {
        return this;
    }
}
