package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A flattening sequence: each source element is transformed, turned into an iterator, and the
 * elements of that iterator are emitted in order.
 */
public final class FlatteningSequence<T, R, E> implements ElementSequence<E> {
    private final ElementSequence<T> read;
    private final OneArgFunction<T, R> asBinder;
    private final OneArgFunction<R, Iterator<E>> RemoteActionCompatParcelizer;

    public FlatteningSequence(ElementSequence<? extends T> sequence, OneArgFunction<? super T, ? extends R> typedValuesTransitionTypeCC, OneArgFunction<? super R, ? extends Iterator<? extends E>> iteratorFunction) {
        KotlinIntrinsics.read(sequence, "");
        KotlinIntrinsics.read(typedValuesTransitionTypeCC, "");
        KotlinIntrinsics.read(iteratorFunction, "");
        this.read = (ElementSequence<T>) sequence;
        this.asBinder = (OneArgFunction<T, R>) typedValuesTransitionTypeCC;
        this.RemoteActionCompatParcelizer = (OneArgFunction<R, Iterator<E>>) (OneArgFunction) iteratorFunction;
    }

    public static final ElementSequence asBinder(FlatteningSequence flatteningSequence) {
        return flatteningSequence.read;
    }

    public static final OneArgFunction asInterface(FlatteningSequence flatteningSequence) {
        return flatteningSequence.RemoteActionCompatParcelizer;
    }

    public static final OneArgFunction read(FlatteningSequence flatteningSequence) {
        return flatteningSequence.asBinder;
    }

    @Override // o.ElementSequence
    public final Iterator<E> iterator() {
        return new FlatteningIterator(this);
    }

    final class FlatteningIterator implements Iterator<E>, kotlin.jvm.internal.markers.KMappedMarker {
        private FlatteningSequence<T, R, E> onTransact;
        private final Iterator<T> read;
        private Iterator<? extends E> asBinder;

        FlatteningIterator(FlatteningSequence<T, R, E> flatteningSequence) {
            this.onTransact = flatteningSequence;
            // Each FlatteningIterator starts its own pass over the source sequence.
            this.read = FlatteningSequence.asBinder(flatteningSequence).iterator();
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return RemoteActionCompatParcelizer();
        }

        // Moves on to the next non-empty inner iterator; false once the source is exhausted.
        private final boolean RemoteActionCompatParcelizer() {
            Iterator<? extends E> current = this.asBinder;
            // An exhausted inner iterator is dropped so that the loop fetches the next one.
            if (current != null && !current.hasNext()) {
                this.asBinder = null;
            }
            while (this.asBinder == null) {
                if (!this.read.hasNext()) {
                    return false;
                }
                T element = this.read.next();
                // The transformer runs first, then the iterator function; both run lazily, once
                // per source element.
                Iterator iterator = (Iterator) FlatteningSequence.asInterface(this.onTransact).invoke(FlatteningSequence.read(this.onTransact).invoke(element));
                // Empty inner iterators are skipped, so one hasNext() call may use up several
                // source elements.
                if (iterator.hasNext()) {
                    this.asBinder = iterator;
                    break;
                }
            }
            // Reached only when the current inner iterator is non-null and has an element.
            return true;
        }

        @Override // java.util.Iterator
        public final E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Iterator<? extends E> it = this.asBinder;
            // hasNext() has just ensured that this iterator is set.
            KotlinIntrinsics.read(it);
            return it.next();
        }

        @Override // java.util.Iterator
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
