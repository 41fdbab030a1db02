package o;

/**
 * Six named markers, each built once when the class loads, so every caller sees the same instance.
 */
public final class dot {
    public static final getTextPanY ENQUEUE_FAILED;
    public static final getTextPanY EMPTY;
    public static final getTextPanY ON_CLOSE_HANDLER_INVOKED;
    public static final getTextPanY OFFER_FAILED;
    public static final getTextPanY OFFER_SUCCESS;
    public static final getTextPanY POLL_FAILED;

    static {
        EMPTY = new getTextPanY("EMPTY");
        OFFER_SUCCESS = new getTextPanY("OFFER_SUCCESS");
        OFFER_FAILED = new getTextPanY("OFFER_FAILED");
        POLL_FAILED = new getTextPanY("POLL_FAILED");
        ENQUEUE_FAILED = new getTextPanY("ENQUEUE_FAILED");
        ON_CLOSE_HANDLER_INVOKED = new getTextPanY("ON_CLOSE_HANDLER_INVOKED");
    }
}
