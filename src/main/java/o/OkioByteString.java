package o;

/** An immutable run of bytes; ByteStringInternals.writeTo copies them out. */
public class OkioByteString {
    public final byte[] data;

    public OkioByteString(byte[] data) {
        this.data = data;
    }
}
