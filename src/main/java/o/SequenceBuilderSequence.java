package o;

import java.util.Iterator;

public final class SequenceBuilderSequence implements ElementSequence {
    private TwoArgFunction onTransact;

    public SequenceBuilderSequence(TwoArgFunction tofformattedjson) {
        this.onTransact = tofformattedjson;
    }

    @Override // o.ElementSequence
    public final Iterator iterator() {
        TwoArgFunction tofformattedjson = this.onTransact;
        KotlinIntrinsics.read(tofformattedjson, "");
        // Each iterator() call starts a fresh run of the block, and the same object serves as both
        // the iterator and the completion handed to the block.
        SequenceBlockIterator transition = new SequenceBlockIterator();
        transition.asBinder = CoroutineIntrinsics.RemoteActionCompatParcelizer(tofformattedjson, transition, (ContinuationHandle) transition);
        return (Iterator) transition;
    }
}
