package o;

/** The position keyframes a KeyframeTrack is built on. */
public interface PositionKeyframes {
}
