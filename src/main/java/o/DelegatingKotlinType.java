package o;

import java.util.List;

import core.ItemSource;

/**
 * Node that forwards every query to the node returned by getDelegate.
 */
public abstract class DelegatingKotlinType extends AbstractKotlinType {

    public DelegatingKotlinType() {
        super((byte) 0);
    }

    @Override
    public final KotlinTypeAttributes getProperties() {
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
     * Walks nested delegates to the first one that is not a DelegatingKotlinType. That node is cast
     * to UnwrappedKotlinType, which throws ClassCastException if it is something else.
     */
    @Override
    public final UnwrappedKotlinType getFinalState() {
        AbstractKotlinType state;
        // follow the chain of delegates down to the innermost one
        for (state = this.getDelegate();
             state instanceof DelegatingKotlinType;
             state = ((DelegatingKotlinType) state).getDelegate()) {
        }
        return (UnwrappedKotlinType) state;
    }

    public boolean isComputed() {
        return true;
    }

    protected abstract AbstractKotlinType getDelegate();

    @Override
    public String toString() {
        // When isComputed is false, a placeholder is printed and the delegate is not touched.
        return this.isComputed() ? this.getDelegate().toString() : "<Not computed yet>";
    }
}
