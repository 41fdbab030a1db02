package o;

/** A charset of one byte per character. */
public abstract class BaseCodec extends TextCodec {
    protected BaseCodec(String name) {
        super(name);
    }

    @Override
    public int maxEncodedSize(int chars) {
        return chars;
    }

    @Override
    public int maxDecodedSize(int bytes) {
        return bytes;
    }
}
