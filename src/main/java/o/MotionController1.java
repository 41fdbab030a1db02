package o;

import java.util.List;

import core.ItemSource;

/**
 * Node that forwards every query to the node returned by getDelegate.
 */
public abstract class MotionController1 extends MotionNode {

    public MotionController1() {
        super((byte) 0);
    }

    @Override
    public final MotionProperties getProperties() {
        return this.getDelegate().getProperties();
    }

    @Override
    public final ItemSource getParameters() {
        return this.getDelegate().getParameters();
    }

    @Override
    public final List<TypeArgumentProjection> getArguments() {
        return this.getDelegate().getArguments();
    }

    @Override
    public final boolean isTransitional() {
        return this.getDelegate().isTransitional();
    }

    @Override
    public final TargetHolder getTargetHolder() {
        return this.getDelegate().getTargetHolder();
    }

    /**
     * Walks nested delegates to the first one that is not a MotionController1. That node is cast
     * to MotionState, which throws ClassCastException if it is something else.
     */
    @Override
    public final MotionState getFinalState() {
        MotionNode state;
        // follow the chain of delegates down to the innermost one
        for (state = this.getDelegate();
             state instanceof MotionController1;
             state = ((MotionController1) state).getDelegate()) {
        }
        return (MotionState) state;
    }

    public boolean isComputed() {
        return true;
    }

    protected abstract MotionNode getDelegate();

    @Override
    public String toString() {
        // When isComputed is false, a placeholder is printed and the delegate is not touched.
        return this.isComputed() ? this.getDelegate().toString() : "<Not computed yet>";
    }
}
