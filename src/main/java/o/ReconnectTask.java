package o;

import java.util.TimerTask;

/** One connect attempt of the ConnectionManager on each tick of its RetryTimer. */
final class ReconnectTask extends TimerTask {
    private final ConnectionManager manager;

    ReconnectTask(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.attempt();
    }
}
