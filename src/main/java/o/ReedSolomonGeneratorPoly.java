package o;

/** A delegate with its values. */
public final class ReedSolomonGeneratorPoly {
    public final ResourceManagerInternalAsldcInflateDelegate delegate;
    public final int[] values;

    public ReedSolomonGeneratorPoly(ResourceManagerInternalAsldcInflateDelegate delegate, int[] values) {
        this.delegate = delegate;
        this.values = values;
    }
}
