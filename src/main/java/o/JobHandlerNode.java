/*
 * Base for handler nodes tied to a job controller; each node is disposable and counts as a
 * successful pending state without a list of its own. Disposal reads the controller's shared state
 * and either swaps the state out when this node is the state, removes the node when the state
 * holds a handler list, or does nothing.
 */
package o;

public abstract class JobHandlerNode extends HandlerBase implements Disposable, PendingState {
    public JobController job;

    @Override // o.Disposable
    public final void dispose() {
        JobController controller = this.job;
        if (controller == null) {
            PropertyChecks.throwUninitialized("");
            controller = null;
        }
        // Retry loop: each pass rereads _state, so a failed compareAndSet or a pending
        // StateOperation leads to another pass instead of acting on a stale state.
        while (true) {
            Object obj = controller._state;
            if (!(obj instanceof StateOperation)) {
                if (obj instanceof JobHandlerNode) {
                    if (obj == this) {
                        // Succeeds only while the state is still this node, replacing it with the
                        // empty state; on failure the loop reads again.
                        if (JobController.STATE_UPDATER.compareAndSet(controller, obj, JobStates.emptyState())) {
                            return;
                        }
                    } else {
                        // Another node holds the state, so this one leaves it untouched.
                        return;
                    }
                } else if ((obj instanceof PendingState) && ((PendingState) obj).getList() != null) {
                    // The state holds a handler list, so this node is taken out through
                    // removeFromList.
                    removeFromList();
                    return;
                } else {
                    return;
                }
            } else {
                // let the pending operation finish, then read the state again
                ((StateOperation) obj).perform(controller);
            }
        }
    }

    @Override // o.PendingState
    public final HandlerList getList() {
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(DebugStrings.classSimpleName(this));
        sb.append('@');
        sb.append(DebugStrings.hexAddress(this));
        sb.append("[job@");
        JobController controller = this.job;
        if (controller == null) {
            PropertyChecks.throwUninitialized("");
            controller = null;
        }
        sb.append(DebugStrings.hexAddress(controller));
        sb.append(']');
        return sb.toString();
    }

    @Override // o.PendingState
    public final boolean isSuccess() {
        return true;
    }
}
