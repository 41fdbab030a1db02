package o;

public final class CoroutineDebugProbes {
    /**
     * Both methods only check their argument and do nothing else.
     */
    public static final void read(ContinuationHandle<?> compute) {
        KotlinIntrinsics.read(compute, "");
    }

    public static final void RemoteActionCompatParcelizer(ContinuationHandle<?> compute) {
        KotlinIntrinsics.read(compute, "");
    }
}
