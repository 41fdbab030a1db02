package o;

/** The transform of byte payloads, which sends them as they are. */
public final class ByteArrayIdentityTransformer implements TransportTransformer<byte[], byte[]> {
    public static final ByteArrayIdentityTransformer INSTANCE = new ByteArrayIdentityTransformer();

    @Override
    public byte[] RemoteActionCompatParcelizer(byte[] input) {
        return input;
    }
}
