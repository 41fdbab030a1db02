package o;

/** One key of a KeyframeTrack. */
public interface Keyframe {
}
