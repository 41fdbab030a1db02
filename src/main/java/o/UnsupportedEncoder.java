package o;

/**  Encoder for unsupported types */
public final class UnsupportedEncoder implements Encoder {
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    @Override
    public final void encode(Object value, Object output) {
        // The cast runs before the throw, so an output that is not Focusable fails with
        // ClassCastException instead.
        Focusable focusable = (Focusable)output;
        int code = EncoderConstants.code;
        throw new EncoderException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    private UnsupportedEncoder() {
    }
}
