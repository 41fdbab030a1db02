package o;

/** A delegate with its values. */
public final class getTintMode {
    public final ResourceManagerInternalAsldcInflateDelegate delegate;
    public final int[] values;

    public getTintMode(ResourceManagerInternalAsldcInflateDelegate delegate, int[] values) {
        this.delegate = delegate;
        this.values = values;
    }
}
