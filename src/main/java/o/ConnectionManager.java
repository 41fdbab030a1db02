package o;

import java.io.IOException;
import java.net.Socket;
import java.util.Timer;

/**
 * Owns a socket and its link state, reports each change to the listener, and schedules retries
 * through RetryTimer.
 */
public final class ConnectionManager {
  // Shared socket access
  Socket socket;
  // Logging tag
  String tag;
  ConnectionListener listener;
  ConnectionState lastState;
  ConnectionEvent lastEvent;
  int retryCount;
  String statusMessage;
  String name;
  private long lastAttemptTime;
  RetryTimer timerHolder;
  final Object socketLock;
  /**
   * Guards socket and lastState in isConnected, disconnect and getSocket.
   */
  final Object stateLock;

  public ConnectionManager() {
    lastAttemptTime = 0;
    retryCount = 0;
    timerHolder = new RetryTimer();
    socketLock = new Object();
    stateLock = new Object();
    tag = this.getClass().getSimpleName();
  }


  /**
   * Resets the retry count and reports linking/retry_started before the timer starts, so the
   * listener sees the retry state first.
   */
  public final void scheduleReconnect(int reconnectPeriod) {
    retryCount = 0;
    lastState = ConnectionState.linking;
    lastEvent = ConnectionEvent.retry_started;
    ConnectionListener listener = this.listener;
    if (listener != null)
      listener.onStateChanged(lastState, lastEvent, "Connection lost, retrying ...");

    int defaultPeriod = AppSettings.getInstance().getInt("[defaults]peripheral_reconnect_period", 0);
    // Start reconnection timer
    timerHolder.schedule(new ReconnectTask(this),
            reconnectPeriod,
            defaultPeriod);
  }


  final boolean isConnected() {
    boolean status = false;
    synchronized (stateLock) {
      // The linked state alone does not count; a socket must exist and report itself connected.
      if (lastState == ConnectionState.linked &&
              socket != null &&
              socket.isConnected()) {
        status = true;
      } else
        status = false;
    }
    return status;
  }


  /**
   * Cancels a pending reconnect, closes the socket and reports the disconnect.
   */
  public final void disconnect(ConnectionEvent event) {
    ConnectionState state;
    lastAttemptTime = 0;
    retryCount = 0;
    // Cancels the pending retry first. A cancelled java.util.Timer cannot take new tasks, so the
    // field is nulled.
    RetryTimer timerHolder = this.timerHolder;
    Timer timer = timerHolder.timer;
    if (timer != null) {
      timer.cancel();
      timerHolder.timer.purge();
      timerHolder.timer = null;
    }
    synchronized (stateLock) {
      try {
        if (socket != null && !socket.isClosed())
          socket.close();
      } catch (IOException e) {
        AppLog.log(tag + ".reset error closing socket " + e.getMessage());
      } finally {
        // Runs even when close throws, so the socket is always dropped and the state ends as
        // unlinked.
        socket = null;
        lastState = ConnectionState.unlinked;
      }
      state = lastState;
    }
    // Notifies outside the lock, using the state captured under it.
    ConnectionListener listener = this.listener;
    if (listener != null)
      listener.onStateChanged(state, event, "Disconnected");
  }


  public final Socket getSocket() {
    synchronized (stateLock) {
      return socket;
    }
  }


  public enum ConnectionEvent {
    fresh_connect_attempt,
    retry_timeout,
    retry_started,
    connect_success,
    normal_disconnect,
    server_disconnect,
    unknown
  }


  public enum ConnectionState {
    linked,
    unlinked,
    linking
  }


  public interface ConnectionListener {
    void onStateChanged(ConnectionState state, ConnectionEvent event, String message);

    void onMessage(ConnectionState state, String message);
  }
}
