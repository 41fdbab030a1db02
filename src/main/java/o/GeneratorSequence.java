package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A sequence whose first element comes from the seed function and whose later elements come from
 * applying the step function to the previous one. It ends at the first null.
 */
public final class GeneratorSequence<T> implements ElementSequence<T> {
    private final NoArgFunction<T> asInterface;
    private final OneArgFunction<T, T> read;

    public GeneratorSequence(NoArgFunction<? extends T> typedValuesPositionTypeCC, OneArgFunction<? super T, ? extends T> typedValuesTransitionTypeCC) {
        KotlinIntrinsics.read(typedValuesPositionTypeCC, "");
        KotlinIntrinsics.read(typedValuesTransitionTypeCC, "");
        this.asInterface = (NoArgFunction<T>) typedValuesPositionTypeCC;
        this.read = (OneArgFunction<T, T>) typedValuesTransitionTypeCC;
    }

    public static final OneArgFunction asBinder(GeneratorSequence generatorSequence) {
        return generatorSequence.read;
    }

    public static final NoArgFunction onTransact(GeneratorSequence generatorSequence) {
        return generatorSequence.asInterface;
    }

    @Override // o.ElementSequence
    public final Iterator<T> iterator() {
        return new GeneratorIterator(this);
    }

    final class GeneratorIterator implements Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {
        private T asInterface;
        private GeneratorSequence<T> read;
        // -2: not started, -1: next element not computed yet, 0: finished, 1: element ready
        private int onTransact = -2;

        GeneratorIterator(GeneratorSequence<T> generatorSequence) {
            this.read = generatorSequence;
        }

        // Takes the seed on the first call and the successor of the last element afterwards.
        private final void asInterface() {
            Object invoke;
            if (this.onTransact == -2) {
                invoke = GeneratorSequence.onTransact(this.read).invoke();
            } else {
                OneArgFunction typedValuesTransitionTypeCC = GeneratorSequence.asBinder(this.read);
                T t = this.asInterface;
                // The step function only ever receives the last non-null element, because state 1
                // is reached only when the value is non-null.
                KotlinIntrinsics.read(t);
                invoke = typedValuesTransitionTypeCC.invoke(t);
            }
            this.asInterface = (T) invoke;
            // A null result moves to state 0, and from there hasNext() never computes again.
            this.onTransact = invoke == null ? 0 : 1;
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            // The value is computed lazily, so repeated hasNext() calls do not advance; the step
            // function runs only after next() has consumed the element.
            if (this.onTransact < 0) {
                asInterface();
            }
            return this.onTransact == 1;
        }

        @Override // java.util.Iterator
        public final T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            T t = this.asInterface;
            KotlinIntrinsics.asInterface(t, "");
            // The consumed element stays stored as the input for the next step.
            this.onTransact = -1;
            return t;
        }

        @Override // java.util.Iterator
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
