package o;

/** A delegate with its values. */
public final class ReedSolomonGeneratorPoly {
    public final GenericGaloisField delegate;
    public final int[] values;

    public ReedSolomonGeneratorPoly(GenericGaloisField delegate, int[] values) {
        this.delegate = delegate;
        this.values = values;
    }
}
