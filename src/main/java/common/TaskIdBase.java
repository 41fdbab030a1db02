package common;

/**
 * Holds the identifier string of a task.
 */
public class TaskIdBase {
    public final String id;

    public TaskIdBase(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
