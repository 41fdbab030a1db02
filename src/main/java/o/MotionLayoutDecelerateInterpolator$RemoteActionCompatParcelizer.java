package o;

import java.util.Iterator;

public final class MotionLayoutDecelerateInterpolator$RemoteActionCompatParcelizer implements ElementSequence {
    private toFormattedJSON onTransact;

    public MotionLayoutDecelerateInterpolator$RemoteActionCompatParcelizer(toFormattedJSON tofformattedjson) {
        this.onTransact = tofformattedjson;
    }

    @Override // o.ElementSequence
    public final Iterator iterator() {
        toFormattedJSON tofformattedjson = this.onTransact;
        CLKey.read(tofformattedjson, "");
        // Each iterator() call starts a fresh run of the block, and the same object serves as both
        // the iterator and the completion handed to the block.
        viewTransition transition = new viewTransition();
        transition.asBinder = StopEngine.RemoteActionCompatParcelizer(tofformattedjson, transition, (compute) transition);
        return (Iterator) transition;
    }
}
