/*
 * Contract for running a pair of Runnable tasks through a single call.
 */
package app;

public interface DualTaskExecutor {
    void execute(Runnable runnable, Runnable runnable2);
}
