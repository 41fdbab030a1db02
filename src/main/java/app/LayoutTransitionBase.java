package app;

/**
 * A layout transition from a source to a target, of some kind.
 */
public abstract class LayoutTransitionBase {
    protected final TransitionSource source;
    protected final TransitionTarget target;

    protected LayoutTransitionBase(TransitionSource source, TransitionTarget target) {
        this.source = source;
        this.target = target;
    }

    public abstract TransitionKind kind();
}
