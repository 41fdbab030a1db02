package o;

/** An error ThrowableMessageFormatter describes. */
public class ViewUtils extends Exception {
}
