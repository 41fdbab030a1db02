package o;

/**
 * The holder is derived from the barrier only when first requested, so isDeferred always reports
 * true.
 */
public final class DeferredSource extends AddAllFramesBase {
    final Barrier barrier;
    private final LazyValue lazyHolder;

    public DeferredSource(Barrier barrier) {
        super();
        CLKey.checkNotNull(barrier, "");
        this.barrier = barrier;
        final class ValueSupplier extends CLObject implements Producer {
            private DeferredSource owner;

            @Override
            public final Object invoke() {
                // Reads the barrier through the owner, which the constructor assigns before this
                // supplier exists.
                return KeyFrames.holderOf(this.owner.barrier);
            }

            ValueSupplier(DeferredSource owner) {
                super(0);
                this.owner = owner;
            }
        }
        // The holder is computed from the barrier on first access.
        this.lazyHolder = MotionKeyTimeCycle.create(LazyMode.PUBLICATION, new ValueSupplier(this));
    }

    @Override
    public final Variance getVariance() {
        return Variance.OUT_VARIANCE;
    }

    @Override
    public final Keys copyKeys(Copier copier) {
        // The copier is only null-checked; this same instance is returned.
        CLKey.checkNotNull(copier, "");
        return this;
    }

    @Override
    public final ValueHolder resolveHolder() {
        return (ValueHolder) this.lazyHolder.getValue();
    }

    @Override
    public final boolean isDeferred() {
        return true;
    }
}
