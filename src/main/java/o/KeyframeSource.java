/*
 * A TransitionPart that also supplies KeyPositions.
 */
package o;

public interface KeyframeSource extends TransitionPart {
    KeyPositions getKeyPositions();
}
