package o;

/** Describes a Throwable in one line. */
public final class ThrowableDescriber {
    public static String read(Throwable throwable) {
        return String.valueOf(throwable);
    }
}
