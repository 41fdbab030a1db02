package o;

import java.util.List;

import core.Item;
import core.ItemSource;

/** A node with properties, a parameter source, arguments and member targets; getFinalState unwraps it. */
public abstract class AbstractKotlinType implements Item {
    protected AbstractKotlinType(byte b) {
    }

    public abstract KotlinTypeAttributes getProperties();

    public abstract ItemSource getParameters();

    public abstract List<TypeArgumentProjection> getArguments();

    public abstract boolean isTransitional();

    public abstract TargetHolder getTargetHolder();

    public abstract UnwrappedKotlinType getFinalState();
}
