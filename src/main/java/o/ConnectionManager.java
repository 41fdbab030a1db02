/*
 * Keeps one TCP line link to a primary at host:port. connect and scheduleReconnect put a
 * ReconnectTask on the retry timer, and that task runs attempt; a successful attempt stops the
 * timer, stores the socket and starts a reader thread. When the reader ends on a socket that is
 * still current, it schedules a reconnect, while disconnect cancels the timer and closes the
 * socket. stateLock guards socket and lastState, socketLock serializes writes, and the listener
 * receives each state change and each received line.
 */
package o;

import java.io.IOException;
import java.net.Socket;
import java.util.Timer;

public final class ConnectionManager {
  /** The one shared by the pairing screens and their TCP link. */
  public static ConnectionManager instance;
  String host;
  int port;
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
  final Object stateLock;

  public ConnectionManager() {
    lastAttemptTime = 0;
    retryCount = 0;
    timerHolder = new RetryTimer();
    socketLock = new Object();
    stateLock = new Object();
    tag = this.getClass().getSimpleName();
  }


  public final void scheduleReconnect(int reconnectPeriod) {
    // Resetting the count gives the new round the full number of attempts from
    // [defaults]peripheral_reconnect_max_attempts.
    retryCount = 0;
    lastState = ConnectionState.linking;
    lastEvent = ConnectionEvent.retry_started;
    ConnectionListener listener = this.listener;
    if (listener != null)
      listener.onStateChanged(lastState, lastEvent, "Connection lost, retrying ...");

    int defaultPeriod = EvolveConfig.getInstance().getInt("[defaults]peripheral_reconnect_period", 0);
    // Start reconnection timer
    timerHolder.schedule(new ReconnectTask(this),
            reconnectPeriod,
            defaultPeriod);
  }


  public final boolean isConnected() {
    boolean status = false;
    synchronized (stateLock) {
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
    // The timer is cancelled before the socket is closed, so a queued attempt cannot reopen the
    // link afterward.
    lastAttemptTime = 0;
    retryCount = 0;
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
        Logger.debug(tag + ".reset error closing socket " + e.getMessage());
      } finally {
        // The finally block clears the socket and sets unlinked even when close throws; state is
        // captured under the lock so the listener sees that value.
        socket = null;
        lastState = ConnectionState.unlinked;
      }
      state = lastState;
    }
    ConnectionListener listener = this.listener;
    if (listener != null)
      listener.onStateChanged(state, event, "Disconnected");
  }


  public final Socket getSocket() {
    synchronized (stateLock) {
      return socket;
    }
  }


  /** Opens the link to host:port on the retry timer, reporting linking/fresh_connect_attempt first. */
  public final void connect(String host, int port) {
    this.host = host;
    this.port = port;
    retryCount = 0;
    lastState = ConnectionState.linking;
    lastEvent = ConnectionEvent.fresh_connect_attempt;
    if (listener != null)
      listener.onStateChanged(lastState, lastEvent, "Connecting to " + host + ":" + port);
    timerHolder.schedule(new ReconnectTask(this), 0,
            EvolveConfig.getInstance().getInt("[defaults]peripheral_reconnect_period", 0));
  }

  /** One connect attempt, run by ReconnectTask; gives up after [defaults]peripheral_reconnect_max_attempts. */
  final void attempt() {
    lastAttemptTime = System.currentTimeMillis();
    // With the default of 10, calls 1 through 10 try to connect and call 11 disconnects with
    // retry_timeout.
    if (++retryCount > EvolveConfig.getInstance().getInt("[defaults]peripheral_reconnect_max_attempts", 10)) {
      disconnect(ConnectionEvent.retry_timeout);
      return;
    }
    Socket s = new Socket();
    try {
      // 5000 is the connect timeout in milliseconds; on failure the method only records the
      // message, and the next timer run tries again.
      s.connect(new java.net.InetSocketAddress(host, port), 5000);
    } catch (IOException e) {
      statusMessage = e.getMessage();
      Logger.debug(tag + ".attempt " + retryCount + " failed " + statusMessage);
      return;
    }
    Timer timer = timerHolder.timer;
    if (timer != null) {
      timer.cancel();
      timerHolder.timer = null;
    }
    synchronized (stateLock) {
      socket = s;
      lastState = ConnectionState.linked;
      lastEvent = ConnectionEvent.connect_success;
    }
    if (listener != null)
      listener.onStateChanged(lastState, lastEvent, "Connected to " + host + ":" + port);
    // Each successful link gets its own reader thread, named after the tag.
    new Thread(() -> read(s), tag + ".read").start();
  }

  /** Passes each line from the primary to the listener; a link the primary dropped is retried. */
  private void read(Socket s) {
    try {
      java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream(), "UTF-8"));
      for (String line; (line = in.readLine()) != null; )
        if (listener != null)
          listener.onMessage(lastState, line);
    } catch (IOException e) {
      Logger.debug(tag + ".read " + e.getMessage());
    }
    // After disconnect the socket is null and after a newer link it is a different object, so only
    // a drop of the current link is retried.
    if (getSocket() == s) {
      try {
        s.close();
      } catch (IOException ignored) {
      }
      scheduleReconnect(EvolveConfig.getInstance().getInt("[defaults]peripheral_reconnect_period", 0));
    }
  }

  /** Sends one line to the primary; false when not linked or the write fails. */
  public final boolean send(String message) {
    // A closed socket left here ends in an IOException and a false result.
    Socket s = getSocket();
    if (s == null)
      return false;
    synchronized (socketLock) {
      try {
        // The trailing newline frames each message as one line, the same framing read uses through
        // readLine.
        s.getOutputStream().write((message + "\n").getBytes("UTF-8"));
        s.getOutputStream().flush();
        return true;
      } catch (IOException e) {
        Logger.debug(tag + ".send " + e.getMessage());
        return false;
      }
    }
  }

  public final void stopConnections() {
    disconnect(ConnectionEvent.normal_disconnect);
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
