/*
 * Runnable that, on each run, posts a new ScheduledTask built from the shared dependencies to
 * their dispatcher.
 */
package o;

public final class CustomViewRunnable implements Runnable {
    private final ActionDependencies dependencies;

    @Override
    public final void run() {
        dependencies.dispatcher.post(new ScheduledTask(this.dependencies));
    }

    public CustomViewRunnable(ActionDependencies actionDependencies) {
        this.dependencies = actionDependencies;
    }
}
