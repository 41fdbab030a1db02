package o;

public final class PooledTaskRunnable implements Runnable {
    private RunningFlagTask target;

    public PooledTaskRunnable(RunningFlagTask task) {
        this.target = task;
    }

    @Override
    public final void run() {
        RunningFlagTask task = this.target;
        // The finally block sets false even when the task throws.
        try {
            task.RemoteActionCompatParcelizer();
        } finally {
            task.asInterface(false);
        }
    }
}
