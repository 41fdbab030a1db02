package o;

import com.google.android.datatransport.Transformer;

/** The payload transform of byte payloads: they are sent as they are. */
public final class PayloadTransformer implements Transformer<byte[], byte[]> {
    public static final PayloadTransformer INSTANCE = new PayloadTransformer();

    @Override
    public byte[] apply(byte[] payload) {
        return payload;
    }
}
