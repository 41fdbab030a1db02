package o;

public final class isInPool implements Runnable {
    private acquire target;

    public isInPool(acquire task) {
        this.target = task;
    }

    @Override
    public final void run() {
        acquire task = this.target;
        // The finally block sets false even when the task throws.
        try {
            task.RemoteActionCompatParcelizer();
        } finally {
            task.asInterface(false);
        }
    }
}
