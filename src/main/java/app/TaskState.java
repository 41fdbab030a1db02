/*
 * Task status view that exposes cancelled, active and completed flags along with its result
 * holder.
 */
package app;

public interface TaskState extends StateElement {
    boolean isCancelled();

    ResultHolder<?> getResult();

    boolean isActive();

    boolean isCompleted();
}
