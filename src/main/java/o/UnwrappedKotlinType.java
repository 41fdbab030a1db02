package o;

/** An AbstractKotlinType that is its own final state. */
public abstract class UnwrappedKotlinType extends AbstractKotlinType {
    protected UnwrappedKotlinType() {
        super((byte) 0);
    }

    @Override
    public final UnwrappedKotlinType getFinalState() {
        return this;
    }
}
