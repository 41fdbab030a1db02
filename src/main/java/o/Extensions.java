package o;

/**
 * protobuf-lite extensions: an Extension ties an extending value type T to its containing message
 * type C; ExtensionRegistryLite keeps them by (message, field number).
 */
public final class Extensions {
    public static final class Extension<C, T> {
    }
}
