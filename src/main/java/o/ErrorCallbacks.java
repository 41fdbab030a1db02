package o;

/**
 * Context a scheduled task runs in; DEFAULT is the non-blocking one every plain task gets.
 */
public final class ErrorCallbacks {
    public static final ErrorCallbacks DEFAULT = new ErrorCallbacks();
}
