/*
 * Wraps a two-argument block as a sequence. Each iterator() call creates a fresh
 * SequenceBlockIterator, passes it as both the second and third argument when the block is
 * prepared, and stores the result in its nextStep.
 */
package o;

import java.util.Iterator;

public final class SequenceBuilderSequence implements ElementSequence {
    private TwoArgFunction block;

    public SequenceBuilderSequence(TwoArgFunction tofformattedjson) {
        this.block = tofformattedjson;
    }

    @Override // o.ElementSequence
    public final Iterator iterator() {
        TwoArgFunction tofformattedjson = this.block;
        KotlinIntrinsics.read(tofformattedjson, "");
        SequenceBlockIterator transition = new SequenceBlockIterator();
        transition.nextStep = CoroutineIntrinsics.RemoteActionCompatParcelizer(tofformattedjson, transition, (ContinuationHandle) transition);
        return (Iterator) transition;
    }
}
