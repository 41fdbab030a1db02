/*
 * Wraps a Kotlin sequence so that it can be iterated only once: the first iterator() call takes
 * the wrapped sequence and clears the reference, and every later call throws
 * IllegalStateException.
 */
package o;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class ConstrainedOnceSequence<T> implements Sequence<T> {
    private final AtomicReference<Sequence<T>> ref;

    public ConstrainedOnceSequence(Sequence<? extends T> sequence) {
        KotlinIntrinsics.read(sequence, "");
        this.ref = new AtomicReference<>((Sequence<T>) sequence);
    }

    @Override
    public final Iterator<T> iterator() {
        // getAndSet reads and clears the reference in one atomic step, so even with concurrent
        // callers only one of them receives the sequence.
        Sequence<T> andSet = this.ref.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
