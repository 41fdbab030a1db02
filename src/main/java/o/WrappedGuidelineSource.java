/*
 * Pairs a FireSource with a ValueHolder in final fields and answers each change request with a new
 * result rather than by mutation. Property and flag changes go to the source viewed as a Wrapper
 * and are rewrapped with Factory.wrap. The copy variants all share one private copy that runs both
 * fields through a Copier.
 */
package o;

public final class WrappedGuidelineSource extends KeyFrameBase implements KotlinTypeWithEnhancement {
    private final FireSource source;
    private final ValueHolder holder;

    @Override
    public final ValueHolder copyHolder(Copier copier) {
        return (ValueHolder) copy(copier);
    }

    @Override
    public final Wrapper withProperties(Properties properties) {
        return (Wrapper) sourceWithProperties(properties);
    }

    @Override
    public final Wrapper withFlag(boolean flag) {
        return (Wrapper) sourceWithFlag(flag);
    }

    @Override
    public final FireSource copySource(Copier copier) {
        return (FireSource) copy(copier);
    }

    @Override
    public final KeyFrameBase withSource(FireSource newSource) {
        KotlinIntrinsics.checkNotNull(newSource, "");
        // Only the source is replaced; the new wrapper shares this same holder instance.
        return new WrappedGuidelineSource(newSource, this.holder);
    }

    @Override
    public final Wrapper copyWrapper(Copier copier) {
        return (Wrapper) copy(copier);
    }

    public WrappedGuidelineSource(FireSource source, ValueHolder holder) {
        super();
        // Both arguments are required; a null fails the check before any field is assigned.
        KotlinIntrinsics.checkNotNull(source, "");
        KotlinIntrinsics.checkNotNull(holder, "");
        this.source = source;
        this.holder = holder;
    }

    @Override
    protected final FireSource getSource() {
        return this.source;
    }

    @Override
    public final ValueHolder getHolder() {
        return this.holder;
    }

    @Override
    public final Wrapper getWrapped() {
        // The same source object is returned, cast to Wrapper; a source that is not a Wrapper
        // throws ClassCastException here.
        return (Wrapper) this.source;
    }

    @Override
    public final FireSource sourceWithProperties(Properties properties) {
        KotlinIntrinsics.checkNotNull(properties, "");
        // The holder passes through unchanged, unlike the flag variant below.
        return (FireSource) Factory.wrap(((Wrapper) this.source).withProperties(properties), this.holder);
    }

    @Override
    public final FireSource sourceWithFlag(boolean flag) {
        // The flag is applied twice, to the wrapped source and to the holder's unwrapped value, so
        // both stay consistent after rewrapping.
        return (FireSource) Factory.wrap(((Wrapper) this.source).withFlag(flag),
                (ValueHolder) this.holder.unwrap().withFlag(flag));
    }

    // Builds a new instance with both the source and the holder passed through the copier.
    private WrappedGuidelineSource copy(Copier copier) {
        KotlinIntrinsics.checkNotNull(copier, "");
        // The copier accepts ValueHolder, so the source goes in under that type and comes back
        // cast to FireSource.
        FireSource copiedSource = (FireSource) copier.copy((ValueHolder) this.source);
        ValueHolder copiedHolder = copier.copy(this.holder);
        return new WrappedGuidelineSource(copiedSource, copiedHolder);
    }
}
