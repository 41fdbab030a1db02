package o;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class transitionToState<T> implements MotionLayout3<T> {
    private final AtomicReference<MotionLayout3<T>> ref;

    public transitionToState(MotionLayout3<? extends T> sequence) {
        CLKey.read(sequence, "");
        this.ref = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator<T> iterator() {
        // getAndSet(null) makes this single-use even across threads: exactly one caller gets the
        // iterator, and every later call throws.
        MotionLayout3<T> andSet = this.ref.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
