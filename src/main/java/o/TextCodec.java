package o;

/** A named charset: encodes chars into a ByteSink and decodes bytes into a StringBuilder. */
public abstract class TextCodec {
    static final CodePoints codePoints = new CodePoints();
    protected final String name;

    protected TextCodec(String name) {
        this.name = name;
    }

    public abstract int maxEncodedSize(int chars);

    public abstract int maxDecodedSize(int bytes);

    public abstract void encode(ByteSink sink, CharSequence text, int start, int end) throws Throwable;

    public abstract void decode(StringBuilder sb, byte[] bytes, int start, int end) throws Throwable;

    /** Appends a code point, as a surrogate pair when it lies above U+FFFF. */
    static final class CodePoints {
        void appendCodePoint(StringBuilder sb, int codePoint) {
            sb.appendCodePoint(codePoint);
        }
    }
}
