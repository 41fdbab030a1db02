package o;

/** A sink's timeout; asInterface is the one that never times out. */
public class SinkTimeout {
    public static final SinkTimeout asInterface = new SinkTimeout();
}
