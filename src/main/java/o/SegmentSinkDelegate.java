package o;

/** The delegate a SegmentSink writes through. */
public class SegmentSinkDelegate {
}
