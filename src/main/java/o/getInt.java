package o;

/** An error ThrowableMessageFormatter describes. */
public class getInt extends Exception {
}
