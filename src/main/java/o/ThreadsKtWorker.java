package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThreadsKtWorker extends Thread {

    private Function0<Unit> block;

    ThreadsKtWorker(Function0<Unit> block) {
        this.block = block;
    }

    @Override
    public final void run() {
        // Runs the block once; an exception from it ends this thread.
        this.block.invoke();
    }
}
