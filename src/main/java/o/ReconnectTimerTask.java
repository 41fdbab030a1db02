package o;

import java.util.Timer;

/**
 * Runs a reconnect attempt for a connection that is in the linking state.
 */
public final class ReconnectTimerTask implements Runnable {
    private TcpConnection connection;

    @Override
    public final void run() {
        if (this.connection.state == TcpConnection.State.linking) {
            final String prefix = this.connection.name + ".reconnectTimerProc state is " + this.connection.state + " attempt " + this.connection.attemptCount;
            Logger.log(prefix);
            // The count rises before the limit check. With a limit of 3 and a start of 0, runs one
            // and two start scans and run three unlinks.
            this.connection.attemptCount++;

            // When the setting is missing, the limit is 0, so the first run while linking gives up
            // at once.
            int maxAttempts = Settings.instance().getInt("[defaults]peripheral_reconnect_max_attempts", 0);

            if (this.connection.attemptCount >= maxAttempts) {
                // State and timeout config are set before the listener is called, so the listener
                // sees unlinked.
                this.connection.state = TcpConnection.State.unlinked;
                TcpConnection.Config timeoutConfig = TcpConnection.Config.retry_timeout;
                this.connection.timeoutConfig = timeoutConfig;
                TcpConnection.Listener listener = this.connection.listener;
                if (listener != null) {
                    listener.onStateChanged(this.connection.state, timeoutConfig,"Retry timeout");
                }
            } else {
                // The scan runs on its own thread so this timer callback returns at once.
                Thread scanThread = new Thread(new ScanRunnable(this.connection), "scan.tcp.con");
                scanThread.start();
                if (this.connection.listener != null) {
                    int attemptCount = this.connection.attemptCount;
                }
            }
        } else {
            // not linking any more: stop the scanner's timer
            ScanTask scanner = this.connection.scanner;
            Timer t = scanner.timer;
            // The timer is null once an earlier run has stopped it. Nulling it after cancel keeps
            // later runs from cancelling it twice.
            if (t != null) {
                t.cancel();
                scanner.timer.purge();
                scanner.timer = null;
            }
            Logger.log(this.connection.name + ".reconnectTimerProc state is " + this.connection.state.toString());
        }
    }

    /**
     * Constructor for the class with parent {@link TcpConnection} parameter
     *
     * @param conn - Parent Tcp connection {@link TcpConnection}
     */
    public ReconnectTimerTask(TcpConnection conn) {
        this.connection = conn;
    }
}
