package o;

/** An immutable run of bytes; ByteStringInternals.writeTo copies them out. */
public class OkioByteString {
    public final byte[] onTransact_3;

    public OkioByteString(byte[] data) {
        this.onTransact_3 = data;
    }
}
