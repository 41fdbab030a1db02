package o;

/** A value processTransitionCompleted compares. */
public interface addFrames {
}
