package o;

/** Variance of a type argument: as written, `in` or `out`. */
public enum ProjectionVariance {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
