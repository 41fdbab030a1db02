package o;

/** An immutable run of bytes; setBehavior.writeTo copies them out. */
public class getBehavior {
    public final byte[] onTransact_3;

    public getBehavior(byte[] data) {
        this.onTransact_3 = data;
    }
}
