package app;

/**
 * A task run by a TaskQueue, known in logs by its name.
 */
public class QueuedTask {
    public final String name;

    public QueuedTask(String name) {
        this.name = name;
    }
}
