package o;

/** A MotionNode that is its own final state. */
public abstract class MotionState extends MotionNode {
    protected MotionState() {
        super((byte) 0);
    }

    @Override
    public final MotionState getFinalState() {
        return this;
    }
}
