package o;

/** Runs the tasks of threads made by WrappingThreadFactory. */
public final class TaskRunner {
    public static void runTask(Runnable runnable) {
        runnable.run();
    }
}
