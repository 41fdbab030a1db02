package o;

/** An error ThrowableMessageFormatter describes. */
public class UserFacingException extends Exception {
}
