/*
 * Task identifier that passes its string straight to the base class.
 */
package common;

public class TaskId extends TaskIdBase {

    public TaskId(String taskId) {
        super(taskId);
    }

}
