/*
 * Lazily flattens a source sequence: each source element goes through the transformer, the result
 * goes through iteratorFunction, and the elements of the resulting inner iterators come out one
 * after another. FlatteningIterator holds the source iterator and the current inner iterator. Its
 * hasNext advances through the source until it finds a non-empty inner iterator, and next relies
 * on that positioning. Empty inner iterators contribute nothing, so inner elements [1], [], [2, 3]
 * for sources a, b, c yield 1, 2, 3.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatteningSequence<T, R, E> implements ElementSequence<E> {
    private final ElementSequence<T> sequence;
    private final OneArgFunction<T, R> transformer;
    private final OneArgFunction<R, Iterator<E>> iteratorFunction;

    public FlatteningSequence(ElementSequence<? extends T> sequence, OneArgFunction<? super T, ? extends R> typedValuesTransitionTypeCC, OneArgFunction<? super R, ? extends Iterator<? extends E>> iteratorFunction) {
        KotlinIntrinsics.read(sequence, "");
        KotlinIntrinsics.read(typedValuesTransitionTypeCC, "");
        KotlinIntrinsics.read(iteratorFunction, "");
        this.sequence = (ElementSequence<T>) sequence;
        this.transformer = (OneArgFunction<T, R>) typedValuesTransitionTypeCC;
        this.iteratorFunction = (OneArgFunction<R, Iterator<E>>) (OneArgFunction) iteratorFunction;
    }

    /**
     * These static accessors let FlatteningIterator read the three private fields of its sequence.
     */
    public static final ElementSequence asBinder(FlatteningSequence flatteningSequence) {
        return flatteningSequence.sequence;
    }

    public static final OneArgFunction asInterface(FlatteningSequence flatteningSequence) {
        return flatteningSequence.iteratorFunction;
    }

    public static final OneArgFunction read(FlatteningSequence flatteningSequence) {
        return flatteningSequence.transformer;
    }

    @Override // o.ElementSequence
    public final Iterator<E> iterator() {
        // Each call returns a new iterator with its own source iterator, so separate iterations do
        // not share a position.
        return new FlatteningIterator(this);
    }

    final class FlatteningIterator implements Iterator<E>, kotlin.jvm.internal.markers.KMappedMarker {
        private FlatteningSequence<T, R, E> flatteningSequence;
        private final Iterator<T> sourceIterator;
        /**
         * Null before the first hasNext call; whenever hasNext returns true, it holds an inner
         * iterator that still has an element.
         */
        private Iterator<? extends E> itemIterator;

        FlatteningIterator(FlatteningSequence<T, R, E> flatteningSequence) {
            this.flatteningSequence = flatteningSequence;
            this.sourceIterator = FlatteningSequence.asBinder(flatteningSequence).iterator();
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return RemoteActionCompatParcelizer();
        }

        // Moves on to the next non-empty inner iterator; false once the source is exhausted.
        private final boolean RemoteActionCompatParcelizer() {
            Iterator<? extends E> current = this.itemIterator;
            // An exhausted inner iterator is dropped so that the loop below moves to the next
            // source element; one that still has elements is kept, and the loop is skipped.
            if (current != null && !current.hasNext()) {
                this.itemIterator = null;
            }
            while (this.itemIterator == null) {
                if (!this.sourceIterator.hasNext()) {
                    return false;
                }
                T element = this.sourceIterator.next();
                Iterator iterator = (Iterator) FlatteningSequence.asInterface(this.flatteningSequence).invoke(FlatteningSequence.read(this.flatteningSequence).invoke(element));
                // Empty inner iterators are discarded, and the loop continues with the next source
                // element.
                if (iterator.hasNext()) {
                    this.itemIterator = iterator;
                    break;
                }
            }
            return true;
        }

        @Override // java.util.Iterator
        public final E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Iterator<? extends E> it = this.itemIterator;
            KotlinIntrinsics.read(it);
            return it.next();
        }

        @Override // java.util.Iterator
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
