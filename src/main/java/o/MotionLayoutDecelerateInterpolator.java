package o;

import kotlin.Unit;

public class MotionLayoutDecelerateInterpolator {
    /**
     * Only wraps the block; the block does not run until the sequence is iterated.
     */
    public static final <T> ElementSequence<T> read(TwoArgFunction<? super YieldScope<? super T>, ? super ContinuationHandle<? super Unit>, ? extends Object> tofformattedjson) {
        CLKey.read(tofformattedjson, "");
        return (ElementSequence) new MotionLayoutDecelerateInterpolator$RemoteActionCompatParcelizer(tofformattedjson);
    }
}
