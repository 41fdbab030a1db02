package o;

/** Metadata declared on a property; DEFAULT is that of a property with none. */
public final class PropertyMetadata {
    public static final PropertyMetadata DEFAULT = new PropertyMetadata();
}
