package o;

/** A value EquivalenceRule compares. */
public interface addFrames {
}
