package app;

/**
 * A queue of tasks run one at a time, known in logs by its name.
 */
public class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
