/*
 * Produces a lazy sequence from a seed function and a step function. The seed gives the first
 * element, each later element is the step applied to the previous one, and the sequence ends at
 * the first null. GeneratorIterator holds the last element and a state code: hasNext computes a
 * pending element, and next hands it out and marks the following one as not yet computed. For
 * example, seed 1 with a step that returns x + 1 below 3 and null otherwise yields 1, 2, 3.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class GeneratorSequence<T> implements ElementSequence<T> {
    private final NoArgFunction<T> seedFunction;
    private final OneArgFunction<T, T> stepFunction;

    public GeneratorSequence(NoArgFunction<? extends T> typedValuesPositionTypeCC, OneArgFunction<? super T, ? extends T> typedValuesTransitionTypeCC) {
        KotlinIntrinsics.read(typedValuesPositionTypeCC, "");
        KotlinIntrinsics.read(typedValuesTransitionTypeCC, "");
        this.seedFunction = (NoArgFunction<T>) typedValuesPositionTypeCC;
        this.stepFunction = (OneArgFunction<T, T>) typedValuesTransitionTypeCC;
    }

    public static final OneArgFunction asBinder(GeneratorSequence generatorSequence) {
        return generatorSequence.stepFunction;
    }

    public static final NoArgFunction onTransact(GeneratorSequence generatorSequence) {
        return generatorSequence.seedFunction;
    }

    @Override // o.ElementSequence
    public final Iterator<T> iterator() {
        // Each iterator calls the seed function again, so separate iterations start independently.
        return new GeneratorIterator(this);
    }

    final class GeneratorIterator implements Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {
        private T nextItem;
        private GeneratorSequence<T> generatorSequence;
        // -2: not started, -1: next element not computed yet, 0: finished, 1: element ready
        private int nextState = -2;

        GeneratorIterator(GeneratorSequence<T> generatorSequence) {
            this.generatorSequence = generatorSequence;
        }

        // Takes the seed on the first call and the successor of the last element afterwards.
        private final void asInterface() {
            Object invoke;
            if (this.nextState == -2) {
                invoke = GeneratorSequence.onTransact(this.generatorSequence).invoke();
            } else {
                OneArgFunction typedValuesTransitionTypeCC = GeneratorSequence.asBinder(this.generatorSequence);
                T t = this.nextItem;
                KotlinIntrinsics.read(t);
                invoke = typedValuesTransitionTypeCC.invoke(t);
            }
            this.nextItem = (T) invoke;
            // A null result ends the sequence; state 0 is not below zero, so later hasNext calls
            // return false without calling the step again.
            this.nextState = invoke == null ? 0 : 1;
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            if (this.nextState < 0) {
                asInterface();
            }
            return this.nextState == 1;
        }

        @Override // java.util.Iterator
        public final T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            T t = this.nextItem;
            KotlinIntrinsics.asInterface(t, "");
            // nextItem is kept after being returned because the step function needs it to compute
            // the successor on the next hasNext call.
            this.nextState = -1;
            return t;
        }

        @Override // java.util.Iterator
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
