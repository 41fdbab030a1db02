package o;

/**
 * Exposes a node together with its state.
 */
public interface MotionController {

    MotionNode getNode();

    MotionState getState();
}
