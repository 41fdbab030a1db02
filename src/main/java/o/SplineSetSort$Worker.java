package o;

import kotlin.Unit;

public final class SplineSetSort$Worker extends Thread {

    private Thunk<Unit> block;

    SplineSetSort$Worker(Thunk<Unit> block) {
        this.block = block;
    }

    @Override
    public final void run() {
        // Runs the block once; an exception from it ends this thread.
        this.block.invoke();
    }
}
