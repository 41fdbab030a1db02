package o;

/** Describes a Throwable in one line. */
public final class getChildVerticalGravity {
    public static String read(Throwable throwable) {
        return String.valueOf(throwable);
    }
}
