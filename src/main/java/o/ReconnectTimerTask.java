/*
 * Drives reconnection for a ConnectionManager. On each run, if the connection is linking, it
 * counts one attempt. It then either starts attempt() on a new thread or, once the configured
 * maximum is reached, sets the state to unlinked and reports retry_timeout to the listener. In any
 * other state it cancels and clears the timer held by the connection's RetryTimer, so no further
 * runs happen.
 */
package o;

import java.util.Timer;

/**
 * Runs a reconnect attempt for a connection that is in the linking state.
 */
public final class ReconnectTimerTask implements Runnable {
    private ConnectionManager connection;

    @Override
    public final void run() {
        if (this.connection.lastState == ConnectionManager.ConnectionState.linking) {
            final String prefix = this.connection.name + ".reconnectTimerProc state is " + this.connection.lastState + " attempt " + this.connection.retryCount;
            Logger.debug(prefix);
            this.connection.retryCount++;

            // The default of 0 means that, with no config entry, the first run already reaches the
            // limit. For example, with a maximum of 3 and retryCount at 0, the first two runs
            // start attempts and the third reaches 3 and gives up.
            int maxAttempts = EvolveConfig.getInstance().getInt("[defaults]peripheral_reconnect_max_attempts", 0);

            if (this.connection.retryCount >= maxAttempts) {
                // The state and event are set before the listener is notified, so the listener
                // sees the updated connection.
                this.connection.lastState = ConnectionManager.ConnectionState.unlinked;
                ConnectionManager.ConnectionEvent timeoutConfig = ConnectionManager.ConnectionEvent.retry_timeout;
                this.connection.lastEvent = timeoutConfig;
                ConnectionManager.ConnectionListener listener = this.connection.listener;
                if (listener != null) {
                    listener.onStateChanged(this.connection.lastState, timeoutConfig,"Retry timeout");
                }
            } else {
                // The attempt runs on its own thread, so this run returns without waiting for the
                // connection.
                Thread scanThread = new Thread(this.connection::attempt, "scan.tcp.con");
                scanThread.start();
                if (this.connection.listener != null) {
                    int attemptCount = this.connection.retryCount;
                }
            }
        } else {
            // not linking any more: stop the scanner's timer
            RetryTimer scanner = this.connection.timerHolder;
            // Setting the timer to null after cancelling it lets the null check skip this block on
            // later runs.
            Timer t = scanner.timer;
            if (t != null) {
                t.cancel();
                scanner.timer.purge();
                scanner.timer = null;
            }
            Logger.debug(this.connection.name + ".reconnectTimerProc state is " + this.connection.lastState.toString());
        }
    }

    /**
     * Constructor for the class with parent {@link TcpConnection} parameter
     *
     * @param conn - Parent Tcp connection {@link TcpConnection}
     */
    public ReconnectTimerTask(ConnectionManager conn) {
        this.connection = conn;
    }
}
