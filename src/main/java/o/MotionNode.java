package o;

import java.util.List;

import core.Item;
import core.ItemSource;

/** A node with properties, a parameter source, arguments and member targets; getFinalState unwraps it. */
public abstract class MotionNode implements Item {
    protected MotionNode(byte b) {
    }

    public abstract MotionProperties getProperties();

    public abstract ItemSource getParameters();

    public abstract List<TypeArgumentProjection> getArguments();

    public abstract boolean isTransitional();

    public abstract TargetHolder getTargetHolder();

    public abstract MotionState getFinalState();
}
