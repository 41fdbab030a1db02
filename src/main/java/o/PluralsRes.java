package o;

/** Gives the transport of a name, for payloads of a class sent in an encoding after a transform to bytes. */
public interface PluralsRes {
    <T> Object onTransact(String name, Class<T> payloadType, NonUiContext encoding, NavigationRes<T, byte[]> transform);
}
