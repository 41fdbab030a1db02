package o;

/** A sink's timeout; NONE is the one that never times out. */
public class SinkTimeout {
    public static final SinkTimeout NONE = new SinkTimeout();
}
