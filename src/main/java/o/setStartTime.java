package o;

public final class setStartTime {
    /**
     * Both methods only check their argument and do nothing else.
     */
    public static final void read(compute<?> compute) {
        CLKey.read(compute, "");
    }

    public static final void RemoteActionCompatParcelizer(compute<?> compute) {
        CLKey.read(compute, "");
    }
}
