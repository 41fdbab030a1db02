package o;

/** The static int that UnsupportedEncoder reads before it throws. */
final class EncoderConstants {
    static int code;
}
