/*
 * Maintains one outgoing Bluetooth Serial Port Profile link to a remote device and reports state
 * changes and received bytes to listeners. connect() starts a ConnectThread that blocks on the
 * socket connect and, on success, hands the socket to connected(), which starts a ConnectedThread
 * that reads in a loop while the state is 3 and also performs chunked writes. The references to
 * both threads are swapped under this object's monitor, and write() copies the connected thread
 * under that lock before writing outside it. State events and read events are posted to one
 * background handler thread, so listeners run off the I/O threads, one at a time, in posting
 * order. close() belongs last because it quits that handler thread.
 */
package com.honeywell.scanner.sdk.bt.classicbt.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.honeywell.scanner.sdk.bt.BTDevice;
import com.honeywell.scanner.sdk.util.BTUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SerialBluetoothDevice
{
    private static final String TAG = "SerialBluetoothDevice";

    private static final UUID uuid_serial = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); // Serial Port Profile

    public interface OnConnectionStateListener
    {
        public void onConnectionStateEvent(SerialBluetoothDevice device, int state);
    }

    public interface OnReadListener
    {
        public void onReadEvent(SerialBluetoothDevice device, byte[] buffer, int size, BTDevice btDevice);
    }

    /**
     * Names for the numeric state codes, used only in log messages; this class itself only ever
     * sets 0, 2 and 3.
     */
    private Map<Integer, String> mStateNames = new HashMap<Integer, String>() {
        {
            put(0, "DISCONNECTED");
            put(1, "LISTENING");
            put(2, "CONNECTING");
            put(3, "CONNECTED");
            put(-1, "FAILED");
        }
    };

    private Context mContext;

    private BluetoothSocket mBluetoothSocket;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    /**
     * Written by the connect and connected threads through setState() without the monitor; the
     * read loop stops as soon as it is no longer 3.
     */
    private int mState;
    private BluetoothAdapter mAdapter;
    private boolean mNeedToReconnect = false;
    /**
     * Starts at construction time and is reset in connected(); start() uses it to delay when
     * called soon after either.
     */
    private long mConnectedTime = System.currentTimeMillis();
    /**
     * Size of each read buffer; the read loop re-checks it before every read, so a change takes
     * effect on the next read.
     */
    private int mReadBufferSize = 1000;
    /**
     * Chunk size used by ConnectedThread.write(byte[]); each chunk is followed by a fixed pause.
     */
    private int mWriteBufferSize = 1000;
    private Object mSyncConnection = new Object();

    private OnConnectionStateListener mOnConnectionStateListener = null;
    private OnReadListener mOnReadListener = null;

    /**
     * Serial thread on which all listener callbacks run; a callback that sleeps delays every
     * callback posted after it.
     */
    private HandlerThread mNotifyHandlerThread;
    private Handler mNotifyHandler;

    /**
     * Set in connected() from the socket's remote device and passed with every read event.
     */
    public BTDevice mBtDevice;

    public void setOnConnectionStateListener(OnConnectionStateListener listener)
    {
        mOnConnectionStateListener = listener;
    }

    /**
     * Constructs a new remote classic mode Bluetooth device in the disconnected state.
     *
     */
    public SerialBluetoothDevice()
    {
        // This constructor leaves the context null and installs no read listener; only the state
        // listener can be set later.
        mOnConnectionStateListener = null;
        mOnReadListener = null;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mState = 0;
        // getLooper() waits until the started thread has prepared its looper, so the Handler can
        // be built right after start().
        mNotifyHandlerThread = new HandlerThread("SerialBluetoothDevice::Background");
        mNotifyHandlerThread.start();
        mNotifyHandler = new Handler(mNotifyHandlerThread.getLooper());
    }

    /**
     * Constructs a new remote classic mode Bluetooth device with the given listeners.
     *
     */
    public SerialBluetoothDevice(Context context, OnConnectionStateListener connectionStateListener, OnReadListener readListener)
    {
        mOnConnectionStateListener = connectionStateListener;
        mOnReadListener = readListener;
        mContext = context;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mState = 0;
        mNotifyHandlerThread = new HandlerThread("SerialBluetoothDevice::Background");
        mNotifyHandlerThread.start();
        mNotifyHandler = new Handler(mNotifyHandlerThread.getLooper());
    }

    /**
     * Gets the connection state of this device.
     *
     * @return The connection state constant.
     */
    public int getState()
    {
        return mState;
    }

    /**
     * Set the current state of the connection.
     *
     * @param state An integer defining the current connection state
     */
    protected void setState(int state)
    {
        // Notifies only on an actual change, so a second setState(0), for example from a failed
        // read after a cancel, produces no second event.
        if (state != mState)
        {
            mState = state;

            onConnectionStateEvent(mState);
        }
    }

    public int getReadBufferSize()
    {
        return mReadBufferSize;
    }

    public void setReadBufferSize(int readBufferSize)
    {
        // Zero or negative sizes are ignored and the previous size is kept.
        if (readBufferSize > 0)
        {
            mReadBufferSize = readBufferSize;
        }
    }

    public int getWriteBufferSize()
    {
        return mWriteBufferSize;
    }

    public void setWriteBufferSize(int writeBufferSize)
    {
        if (writeBufferSize > 0)
        {
            mWriteBufferSize = writeBufferSize;
        }
    }

    public BluetoothDevice getBluetoothDevice()
    {
        // The socket is set only in connected() and never cleared, so after a disconnect this
        // still returns the last connected device.
        if (mBluetoothSocket != null)
        {
            return mBluetoothSocket.getRemoteDevice();
        }

        return null;
    }

    /**
     * Does not open anything: it cancels both threads, first sleeping if the last connection or
     * construction was under 3 s ago.
     */
    public void start()
    {
        synchronized (this)
        {
            Log.d(TAG, "start");

            long now = System.currentTimeMillis();
            long prevConnected = now - mConnectedTime;

            // The sleep equals the elapsed time, not the time remaining: 1200 ms after a
            // connection it sleeps 1200 ms while holding the lock.
            if (prevConnected > 0 && prevConnected < 3000)
            {
                BTUtil.sleep((int) prevConnected);
            }

            // Cancel any thread attempting to make a connection
            if (mConnectThread != null)
            {
                mConnectThread.cancel();
                mConnectThread = null;
            }

            // Cancel any thread currently running a connection
            if (mConnectedThread != null)
            {
                mConnectedThread.cancel();
                mConnectedThread = null;
            }
        }
    }

    public void stop()
    {
        synchronized (this)
        {
            Log.d(TAG, "stop");

            if (mConnectThread != null)
            {
                mConnectThread.cancel();
                mConnectThread = null;
            }

            if (mConnectedThread != null)
            {
                mConnectedThread.cancel();
                mConnectedThread = null;
            }

        }
    }

    /**
     * The listener is cleared before the handler thread quits, so a state callback that still runs
     * finds no listener to call.
     */
    public void close()
    {
        disconnect();
        setOnConnectionStateListener(null);
        mNotifyHandlerThread.quit();
    }

    /**
     * Replaces any current connection: the connected thread is always cancelled, while a pending
     * connect thread is cancelled only when the state is 2.
     */
    public void connect(BluetoothDevice device, boolean secure)
    {
        synchronized (this)
        {
            Log.d(TAG, "connect, device: " + device);

            // Cancel any thread attempting to make a connection
            if (mState == 2)
            {
                if (mConnectThread != null)
                {
                    mConnectThread.cancel();
                    mConnectThread = null;
                }
            }

            // Cancel any thread currently running a connection
            if (mConnectedThread != null)
            {
                mConnectedThread.cancel();
                mConnectedThread = null;
            }

            // Start the thread to connect with the given device
            mConnectThread = new ConnectThread(device, secure);
            mConnectThread.start();
        }
    }

    /**
     * Called from ConnectThread.run() after a successful connect; it records the device, then
     * starts the read/write thread for the socket.
     */
    protected void connected(BluetoothSocket socket, String socketType)
    {
        synchronized (this)
        {
            Log.d(TAG, "connected, device: " + socket.getRemoteDevice());
            mBluetoothSocket = socket;
            mConnectedTime = System.currentTimeMillis();

            // A null device name becomes "Unknown Device" so the BTDevice always carries a name.
            String name = mBluetoothSocket.getRemoteDevice().getName() != null ? mBluetoothSocket.getRemoteDevice().getName() : "Unknown Device";

            mBtDevice = new BTDevice(mBluetoothSocket.getRemoteDevice().getAddress(), name);

            // ConnectThread clears its own reference before calling here, so anything still
            // present is a newer connect attempt started meanwhile, and it is cancelled.
            if (mConnectThread != null)
            {
                mConnectThread.cancel();
                mConnectThread = null;
            }

            if (mConnectedThread != null)
            {
                mConnectedThread.cancel();
                mConnectedThread = null;
            }

            mConnectedThread = new ConnectedThread(socket, socketType);
            mConnectedThread.start();
        }
    }

    /**
     * Closing the sockets makes a blocked read throw, and the read loop then sets state 0, which
     * produces the disconnected event.
     */
    public void disconnect()
    {
        stop();
    }

    public void write(String strData)
    {
        Log.d(TAG, "write, data: " + strData);

        try {
            // Characters outside ASCII are replaced by '?' during encoding; the exception is only
            // reachable if the charset name were unknown.
            byte[] data = strData.getBytes("ASCII");
            write(data);
        }catch(UnsupportedEncodingException e)
        {
            Log.e(TAG, e.getMessage());
        }

    }

    /**
     * Data is dropped without notice unless the state is 3; the thread reference is copied under
     * the lock so the blocking, sleeping write does not hold the monitor.
     */
    public void write(byte[] data)
    {
        // Create temporary object
        ConnectedThread r;
        // Synchronize a copy of the ConnectedThread
        Log.d(TAG, "write, posting to write thread");
        synchronized (this)
        {
            if (mState != 3)
            {
                return;
            }
            r = mConnectedThread;
        }

        // Perform the write unsynchronized
        if (r != null)
        {
            r.write(data);
        }
        else
        {
            Log.e(TAG, "write, unable to get write thread");
        }
    }

    /**
     * Constructs a new client connection socket given a BluetoothDevice.
     *
     */
    class ConnectThread extends Thread
    {
        /**
         * Null if socket creation failed; run() then throws on connect(), the catch block's
         * close() throws too and is logged, and the state ends at 0.
         */
        private final BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;
        private String mSocketType;

        /**
         * Constructor.
         *
         * @param device The BluetoothDevice to connect
         * @param secure Socket Security type - Secure (true) , Insecure (false)
         */
        public ConnectThread(BluetoothDevice device, boolean secure)
        {
            mmDevice = device;
            BluetoothSocket tmp = null;
            mSocketType = secure ? "Secure" : "Insecure";

            // Get a BluetoothSocket for a connection with the given BluetoothDevice
            try
            {
                // A secure socket needs an authenticated, encrypted link; an insecure one does
                // not.
                if (secure)
                {
                    tmp = device.createRfcommSocketToServiceRecord(uuid_serial);
                }
                else
                {
                    tmp = device.createInsecureRfcommSocketToServiceRecord(uuid_serial);
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, "Socket Type: " + mSocketType + " create() failed", e);
            }
            mmSocket = tmp;
        }

        public void run()
        {
            Log.i(TAG, "BEGIN mConnectThread SocketType: " + mSocketType);
            setName("ConnectThread " + mSocketType);

            // Cancel discovery before connecting
            mAdapter.cancelDiscovery();

            // Make a connection to the BluetoothSocket
            try
            {
                // Set inside the try so a failed connect still reaches the catch block and ends
                // with state 0.
                setState(2);

                // This is a blocking call and will only return on a successful connection or an exception
                mmSocket.connect();
            }
            catch (Exception e)
            {
                try
                {
                    mmSocket.close();
                }
                catch (Exception e2)
                {
                    Log.e(TAG, "unable to close() " + mSocketType + " socket during connection failure", e2);
                }

                setState(0);
                return;
            }

            // Reset the ConnectThread because we're done
            synchronized (SerialBluetoothDevice.this)
            {
                // A newer connect() may already have replaced this thread; only its own reference
                // is cleared.
                if (mConnectThread == this)
                {
                    mConnectThread = null;
                }
            }

            // Start the connected thread
            connected(mmSocket, mSocketType);
        }

        /**
         * Closing the socket makes a blocked connect() throw, so run() ends through the failure
         * path with state 0.
         */
        public void cancel()
        {
            try
            {
                mmSocket.close();
            }
            catch (Exception e)
            {
                Log.e(TAG, "close() of connect " + mSocketType + " socket failed", e);
            }
        }
    }

    class ConnectedThread extends Thread
    {
        /**
         * The streams stay null if fetching them failed; the first read then throws and the thread
         * ends with state 0.
         */
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;

        public ConnectedThread(BluetoothSocket socket, String socketType)
        {
            Log.d(TAG, "create ConnectedThread: " + socketType);
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // Get the Socket input and output streams
            try
            {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            }
            catch (Exception e)
            {
                Log.e(TAG, "temp sockets not created", e);
            }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        public void run()
        {
            Log.i(TAG, "BEGIN mConnectedThread");
            byte[] buffer = new byte[mReadBufferSize];
            int bytes;

            // Set from the new thread, so the connected event is posted only after the thread is
            // running.
            setState(3);

            // Listen to the InputStream while connected
            while (mState == 3)
            {
                try
                {
                    if (buffer.length != mReadBufferSize)
                    {
                        buffer = new byte[mReadBufferSize];
                    }

                    // Read from the InputStream
                    bytes = mmInStream.read(buffer);
                    BTUtil.logBytes(TAG, "read", buffer, bytes);
                    // Pass the bytes to the read listener
                    onReadEvent(buffer, bytes, mBtDevice);
                    // A fresh array is needed because the previous one was handed to the handler
                    // thread and may not have been delivered yet; reusing it would let the next
                    // read overwrite those bytes.
                    buffer = new byte[mReadBufferSize];
                }
                catch (Exception e)
                {
                    Log.w(TAG, "read terminated, socket has been disconnected", e);
                    // Also reached when cancel() closes the socket, which is how disconnect() ends
                    // this thread.
                    setState(0);
                    break;
                }
            }
        }

        /**
         * Write to the connected OutStream.
         *
         * @param buffer The bytes to write
         */

        public void write(byte[] buffer)
        {
            write(buffer, mWriteBufferSize);
        }

        /**
         * Pause in milliseconds after each written chunk, including the last one.
         */
        private static final int WRITE_DELAY = 100;

        /**
         * Write to the connected OutStream.
         *
         * @param buffer The bytes to write
         * @param bufferSize The size of the buffer used for the write
         */
        public void write(byte[] buffer, int bufferSize)
        {
            int i;
            int iterations = 0;
            // Without a positive chunk size the whole buffer is written at once
            int lastBufferSize = buffer.length;

            BTUtil.logBytes(TAG, "write", buffer, buffer.length);

            try
            {
                if (bufferSize > 0)
                {
                    // For 2500 bytes and a chunk size of 1000: 2 full chunks at offsets 0 and
                    // 1000, then 500 bytes at 2000, with 300 ms of pauses in all; an empty buffer
                    // writes nothing.
                    iterations = buffer.length / bufferSize;
                    lastBufferSize = buffer.length % bufferSize;
                }

                for (i = 0; i < iterations; i++)
                {
                    mmOutStream.write(buffer, i * bufferSize, bufferSize);

                    Thread.sleep(WRITE_DELAY);
                }

                // Write the remaining bytes, if any
                if (lastBufferSize > 0)
                {
                    mmOutStream.write(buffer, iterations * bufferSize, lastBufferSize);
                    Thread.sleep(WRITE_DELAY);
                }
            }
            catch (Exception e)
            {
                // Failures are only logged; the caller is not told and the connection state is
                // unchanged.
                Log.e(TAG, "write failed", e);
            }
        }

        public void cancel()
        {
            try
            {
                mmSocket.close();
            }
            catch (Exception e)
            {
                Log.e(TAG, "close() of connect socket failed", e);
            }
        }
    }

    /**
     * Called from whichever thread changed the state; the work is posted so listeners and the
     * manager run on the background thread.
     */
    protected void onConnectionStateEvent(final int state)
    {
        Log.d(TAG, "onConnectionStateEvent, state: " + mStateNames.get(state));

        //use the message thread to process the callback
        mNotifyHandler.post(new Runnable() {
            @Override
            public void run()
            {
                Log.d(TAG, "onConnectionStateEvent, posting state: " + mStateNames.get(state));
                if(mOnConnectionStateListener != null)
                {
                    // Connected and disconnected events wait 1 s before the listener is called,
                    // and again before the manager is notified, delaying all later callbacks by up
                    // to 2 s.
                    if(state == 3 || state == 0)
                        BTUtil.sleep(1000);
                    mOnConnectionStateListener.onConnectionStateEvent(SerialBluetoothDevice.this, state);
                }
                else
                {
                    Log.d(TAG, "onConnectionStateEvent, no listeners");
                }

                // to notify connection status to external manager
                if(BTClassicScannerManagerImpl.getInstance().getConnectionListenerSum() > 0){
                    if(state == 3 || state == 0){
                        BTUtil.sleep(1000);

                        int status = 3;
                        if(state == 3){
                            status = 3;
                        } else {
                            status = 0;
                        }

                        Log.e(TAG, "==== onConnectionStateEvent, posting state: " + status );
                        BluetoothDevice remoteDevice = getBluetoothDevice();
                        // Before any successful connection there is no socket, so an early
                        // disconnected event never reaches the manager.
                        if (remoteDevice != null)
                        {
                            // Unlike connected(), the name is passed as returned, which can be
                            // null.
                            BTDevice SerialBTDevice = new BTDevice(remoteDevice.getAddress(), remoteDevice.getName());
                            BTClassicScannerManagerImpl.getInstance().onConnectionStatusChange(status, SerialBTDevice);
                        }
                    }
                } else {
                    Log.d(TAG, "onConnectionStateEvent, no listeners");
                }
            }
        });
    }

    /**
     * The array may be larger than the data; only the first size bytes are from the read.
     */
    protected void onReadEvent(final byte[] buffer, final int size, final BTDevice device)
    {
        Log.e(TAG, "==== onReadEvent, bytesRead: " + size);

        //use the message thread to process the callback
        mNotifyHandler.post(new Runnable() {
            @Override
            public void run()
            {
                if(mOnReadListener != null)
                {
                    Log.d(TAG, "onReadEvent, posting bytesRead: " + size);
                    mOnReadListener.onReadEvent(SerialBluetoothDevice.this, buffer, size, device);
                }
                else
                {
                    Log.d(TAG, "onReadEvent, no listeners");
                }
            }
        });
    }

}
