package o;

final class SplineCache {
    public final Spline spline;
    final Object[] values;
    int count;
    final ValueListener<Object>[] listeners;

    /**
     * Both arrays get the same fixed capacity, and count starts at zero.
     */
    public SplineCache(Spline spline, int capacity) {
        this.spline = spline;
        this.values = new Object[capacity];
        this.listeners = new ValueListener[capacity];
    }
}
