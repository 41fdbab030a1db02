package o;

/** Gives the transport of a name, for payloads of a class sent in an encoding after a transform to bytes. */
public interface EventTransportFactory {
    <T> Object onTransact(String name, Class<T> payloadType, TransportEncoding encoding, TransportTransformer<T, byte[]> transform);
}
