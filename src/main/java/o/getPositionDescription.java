package o;

/** An error ThrowableMessageFormatter describes. */
public class getPositionDescription extends Exception {
}
