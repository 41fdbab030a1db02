/*
 * Keeps one Bluetooth RFCOMM link for the app through a lazily created singleton and three worker
 * threads. AcceptThread listens on secure and insecure server sockets, ConnectThread dials a
 * device, and ConnectedThread reads the live socket and passes bytes to the broadcaster. Every
 * path that gains a socket ends in connected(), which cancels the other threads so only one link
 * exists. When a dial fails or a link drops, the state is reset to 0, a message is broadcast and
 * startService() reopens the listeners. The thread fields and state are shared and changed under
 * the service's monitor, and each thread's constructor writes state as it is built.
 */
package app;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import o.Logger;

public final class BluetoothCommsService {
  /**
   * SECURE_UUID is used only by the secure listener; INSECURE_UUID is used by the insecure
   * listener and by every outgoing connect, so a peer must advertise or dial the matching UUID.
   */
  private static final UUID SECURE_UUID = UUID.fromString("fa87c0d0-afac-11de-8a39-0800200c9a66");
  private static final UUID INSECURE_UUID = UUID.fromString("8ce255c0-200a-11e0-ac64-0800200c9a66");
  /**
   * Single shared instance, created on the first getInstance() call.
   */
  private static BluetoothCommsService instance = null;
  private String connectedDeviceName = null;
  private String connectedDeviceAddress = null;
  /**
   * Sends state changes, received bytes and bundles to the Handlers stored by registerHandler.
   */
  MessageBroadcaster broadcaster = new MessageBroadcaster();
  private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
  public ConnectedThread connectedThread = null;
  public AcceptThread insecureAcceptThread = null;
  public AcceptThread secureAcceptThread = null;
  public ConnectThread connectThread = null;
  /**
   * Set to 1 by the AcceptThread constructor, 2 by the ConnectThread constructor, 3 by the
   * ConnectedThread constructor, and 0 after a failed dial or a lost link. The accept and read
   * loops test it to decide whether to keep running.
   */
  public int state = 0;
  /**
   * Read only by the debug log line that shows each state transition.
   */
  private int previousState = 0;

  private BluetoothCommsService() {
  }

  public static BluetoothCommsService getInstance() {
    if (instance == null) {
      instance = new BluetoothCommsService();
    }
    return instance;
  }

  /**
   * Despite the name, this does not touch any view. It re-reads state, logs the transition from
   * the last broadcast value, and sends the value to the broadcaster. The nested lock in
   * getState() is re-entrant, so calling it from here while holding the monitor is allowed.
   */
  public final void updateUserInterfaceTitle() {
    synchronized (this) {
      this.state = getState();
      Logger.debug("BluetoothCommsService.updateUserInterfaceTitle() " + this.previousState + " -> " + this.state);
      this.previousState = this.state;
      this.broadcaster.broadcastState(this.state);
    }
  }

  private int getState() {
    int i;
    synchronized (this) {
      i = this.state;
    }
    return i;
  }

  /**
   * Drops any outgoing attempt and the current link, then makes sure both listeners exist. A
   * listener is created only when its field is null, so a second call does not open a second
   * server socket on the same UUID.
   */
  private void startService() {
    synchronized (this) {
      Logger.debug("BluetoothCommsService.start");
      if (this.connectThread != null) {
        this.connectThread.cancel();
        this.connectThread = null;
      }
      if (this.connectedThread != null) {
        try {
          // Closing the socket makes the ConnectedThread's blocking read throw, which ends its
          // loop.
          this.connectedThread.socket.close();
        } catch (IOException e) {
          Logger.error("BluetoothCommsService.close() of connect socket failed", e);
        }
        this.connectedThread = null;
      }
      if (this.secureAcceptThread == null) {
        this.secureAcceptThread = new AcceptThread(true);
        this.secureAcceptThread.start();
      }
      if (this.insecureAcceptThread == null) {
        this.insecureAcceptThread = new AcceptThread(false);
        this.insecureAcceptThread.start();
      }
      updateUserInterfaceTitle();
    }
  }

  /**
   * Reached after a successful outgoing connect and after an accepted incoming socket. All other
   * threads are cancelled first, so only the given socket stays open. When called from
   * AcceptThread.run, the cancel below closes that thread's own server socket, and its loop exits
   * once state becomes 3.
   */
  public final void connected(BluetoothSocket socket, BluetoothDevice device, String socketType) {
    synchronized (this) {
      Logger.debug("BluetoothCommsService.connected, Socket Type:" + socketType);
      if (this.connectThread != null) {
        this.connectThread.cancel();
        this.connectThread = null;
      }
      if (this.connectedThread != null) {
        try {
          this.connectedThread.socket.close();
        } catch (IOException e) {
          Logger.error("BluetoothCommsService.close() of connect socket failed", e);
        }
        this.connectedThread = null;
      }
      if (this.secureAcceptThread != null) {
        this.secureAcceptThread.cancel();
        this.secureAcceptThread = null;
      }
      if (this.insecureAcceptThread != null) {
        this.insecureAcceptThread.cancel();
        this.insecureAcceptThread = null;
      }
      // The ConnectedThread constructor sets state to 3 before start(), so the read loop's
      // condition already holds when run() begins.
      this.connectedThread = new ConnectedThread(socket, socketType);
      this.connectedThread.start();
      Bundle bundle = new Bundle();
      bundle.putString("device_name", device.getName());
      bundle.putString("device_address", device.getAddress());
      this.connectedDeviceName = device.getName();
      this.connectedDeviceAddress = device.getAddress();
      // The device's name and address go out under message code 4, and the same values are cached
      // in the fields.
      this.broadcaster.broadcastWithBundle(4, bundle);
      updateUserInterfaceTitle();
    }
  }

  /**
   * Locks the broadcaster rather than the service, so registering a handler does not wait for
   * connection work that holds the service monitor.
   */
  public final void registerHandler(String key, Handler handler) {
    Logger.debug("BluetoothCommsService.initialize " + key + " " + handler);
    MessageBroadcaster messageBroadcaster = this.broadcaster;
    synchronized (messageBroadcaster) {
      messageBroadcaster.handlers.put(key, handler);
    }
  }

  /**
   * Dials one remote device on an insecure RFCOMM socket to INSECURE_UUID, whatever the secure
   * argument is. On success it hands the socket to connected(); on failure it resets the service
   * and starts listening again.
   */
  public final class ConnectThread extends Thread {
    private final BluetoothDevice device;
    private final BluetoothSocket socket;
    private final String socketType;

    public ConnectThread(BluetoothDevice device, boolean secure) {
      super();
      this.device = device;
      this.socketType = "Insecure";
      // Using a temporary lets the final field be set exactly once even when socket creation
      // throws. A null socket is then handled in run().
      BluetoothSocket temp = null;

      try {
        temp = device.createInsecureRfcommSocketToServiceRecord(BluetoothCommsService.INSECURE_UUID);
      } catch (IOException e) {
        Logger.error("BluetoothCommsService.Socket Type: " + this.socketType + "create() failed", e);
      }

      this.socket = temp;
      // State becomes 2 when the thread is built, not when it starts running.
      BluetoothCommsService.this.state = 2;
    }

    @Override
    public final void run() {
      Logger.info("BluetoothCommsService.BEGIN mConnectThread SocketType:" + this.socketType);
      setName("ConnectThread" + this.socketType);
      // Discovery is stopped before connecting because an active scan slows down or breaks RFCOMM
      // connects.
      BluetoothCommsService.this.adapter.cancelDiscovery();

      try {
        if (this.socket == null) {
          // A missing socket is turned into an IOException so it takes the same failure path as a
          // refused connect.
          throw new IOException("socket not created");
        }
        this.socket.connect();
      } catch (IOException e) {
        try {
          if (this.socket != null) {
            this.socket.close();
          }
        } catch (IOException e1) {
          Logger.error("BluetoothCommsService.unable to close() " + this.socketType + " socket during connection failure", e1);
        }

        Bundle bundle = new Bundle();
        bundle.putString("toast", "Unable to connect device");
        // The failure text is sent under message code 5, then state, device fields and listeners
        // are reset.
        BluetoothCommsService.this.broadcaster.broadcastWithBundle(5, bundle);
        BluetoothCommsService.this.state = 0;
        BluetoothCommsService.this.connectedDeviceName = null;
        BluetoothCommsService.this.connectedDeviceAddress = null;
        BluetoothCommsService.this.updateUserInterfaceTitle();
        BluetoothCommsService.this.startService();
        return;
      }

      // The field is cleared before connected() runs. Otherwise connected() would call cancel() on
      // this thread and close the socket that has just connected.
      synchronized(BluetoothCommsService.this) {
        BluetoothCommsService.this.connectThread = null;
      }

      BluetoothCommsService.this.connected(this.socket, this.device, this.socketType);
    }

    /**
     * Closing the socket makes a blocking connect() in run() throw, which sends control down the
     * failure path.
     */
    public final void cancel() {
      try {
        if (this.socket != null) {
          this.socket.close();
        }
      } catch (IOException e) {
        Logger.error("BluetoothCommsService.close() of connect " + this.socketType + " socket failed", e);
      }
    }
  }
  /**
   * Listens for one incoming connection on a secure or insecure server socket and passes an
   * accepted socket to connected() while the service is listening or dialing.
   */
  public final class AcceptThread extends Thread {

    private final BluetoothServerSocket serverSocket;
    private final String socketType;


    public AcceptThread(boolean secure) {
      super();
      this.socketType = secure ? "Secure" : "Insecure";

      // If listen fails, serverSocket stays null and run() returns at once without accepting.
      BluetoothServerSocket tmp = null;
      try {
        tmp = secure ? BluetoothCommsService.this.adapter.listenUsingRfcommWithServiceRecord("BluetoothCommsSecure", SECURE_UUID) : BluetoothCommsService.this.adapter.listenUsingInsecureRfcommWithServiceRecord("BluetoothCommsInsecure", INSECURE_UUID);
      } catch (IOException e) {
        Logger.error("BluetoothCommsService.Socket Type: " + this.socketType + "listen() failed", e);
      }
      this.serverSocket = tmp;
      // State becomes 1 when the listener is built.
      BluetoothCommsService.this.state = 1;
    }

    @Override
    public final void run() {
      Logger.debug("BluetoothCommsService.Socket Type: " + this.socketType + "BEGIN mAcceptThread" + this);
      setName("AcceptThread" + this.socketType);

      // accept() blocks until a peer connects or the server socket is closed. The loop stops once
      // a link exists (state 3) or accept fails.
      while(this.serverSocket != null && BluetoothCommsService.this.state != 3) {
        BluetoothSocket socket = null;
        try {
          socket = this.serverSocket.accept();
        } catch (IOException e) {
          Logger.error("BluetoothCommsService.Socket Type: " + this.socketType + "accept() failed", e);
          // cancel() closes the server socket, so accept() throws and this break ends the thread.
          break;
        }

        if (socket != null) {
          // Holding the service monitor keeps state from changing between the check below and the
          // call to connected().
          synchronized(BluetoothCommsService.this) {
            switch(BluetoothCommsService.this.state) {
              // In state 0 or 3 no new link is wanted, so the incoming socket is closed at once.
              case 0:
              case 3:
                try {
                  socket.close();
                } catch (IOException e) {
                  Logger.error("BluetoothCommsService.Could not close unwanted socket", e);
                }
                break;
              case 1:
              // In state 2 an incoming connection takes over from a dial in progress, because
              // connected() cancels the ConnectThread.
              case 2:
                BluetoothCommsService.this.connected(socket, socket.getRemoteDevice(), this.socketType);
            }
          }
        }
      }

      Logger.info("BluetoothCommsService.END mAcceptThread, socket Type: " + this.socketType);
    }

    /**
     * Closing the server socket unblocks a pending accept() in run().
     */
    public final void cancel() {
      Logger.debug("BluetoothCommsService.Socket Type" + this.socketType + "cancel " + this);

      try {
        if (this.serverSocket != null) {
          this.serverSocket.close();
        }
      } catch (IOException e) {
        Logger.error("BluetoothCommsService.Socket Type" + this.socketType + "close() of server failed", e);
      }

    }
  }
  /**
   * Owns the open link. It reads incoming bytes until the link fails and then restarts listening;
   * socket is public so the service can close it from outside.
   */
  public final class ConnectedThread extends Thread {
    public final BluetoothSocket socket;
    private final InputStream inputStream;
    private final OutputStream outputStream;

    public ConnectedThread(BluetoothSocket socket, String socketType) {
      super();
      Logger.debug("BluetoothCommsService.create ConnectedThread: " + socketType);
      this.socket = socket;
      // The temporaries let the final stream fields be set once even if getting a stream throws,
      // in which case a stream field stays null.
      InputStream tmpIn = null;
      OutputStream tmpOut = null;

      try {
        tmpIn = socket.getInputStream();
        tmpOut = socket.getOutputStream();
      } catch (IOException e) {
        Logger.error("BluetoothCommsService.temp sockets not created", e);
      }

      this.inputStream = tmpIn;
      this.outputStream = tmpOut;
      // Setting state to 3 here is what stops the accept loops and keeps this thread's read loop
      // running.
      BluetoothCommsService.this.state = 3;
    }

    @Override
    public final void run() {
      Logger.info("BluetoothCommsService.BEGIN mConnectedThread");
      // The same 1024-byte array is passed to the broadcaster on every read, together with the
      // count of valid bytes, and the next read overwrites it.
      byte[] buffer = new byte[1024];


      while(BluetoothCommsService.this.state == 3) {
        try {
          // read() blocks until data arrives, up to 1024 bytes at a time; a read of 300 bytes
          // passes 300 and the buffer.
          int bytes = this.inputStream.read(buffer);
          BluetoothCommsService.this.broadcaster.broadcastData(bytes, buffer);
        } catch (IOException e) {
          Logger.error("BluetoothCommsService.disconnected", e);
          Bundle bundle = new Bundle();
          bundle.putString("toast", "Device connection was lost");
          BluetoothCommsService.this.broadcaster.broadcastWithBundle(5, bundle);
          BluetoothCommsService.this.state = 0;
          BluetoothCommsService.this.connectedDeviceName = null;
          BluetoothCommsService.this.connectedDeviceAddress = null;
          BluetoothCommsService.this.updateUserInterfaceTitle();
          BluetoothCommsService.this.startService();
          break;
        }
      }

    }

  }
}
