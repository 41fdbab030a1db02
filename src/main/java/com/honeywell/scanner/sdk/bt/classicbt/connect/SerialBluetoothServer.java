/*
 * Listens for incoming Serial Port Profile connections using two accept threads, one on a secure
 * and one on an insecure RFCOMM server socket with the same service name and UUID. start() creates
 * each thread only if its reference is null, so repeated calls start no duplicates; stop() and
 * close() cancel both by setting a flag and closing the server socket, which makes a blocked
 * accept() throw. Each accepted socket is handed under the server's lock to the accept listener,
 * and the server keeps no reference to it. An accept thread that failed on its own ends but stays
 * referenced, so start() does not replace it until stop() is called.
 */
package com.honeywell.scanner.sdk.bt.classicbt.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import com.honeywell.scanner.sdk.util.BTUtil;

import java.util.UUID;

public class SerialBluetoothServer
{
    private static final String TAG = "SerialBluetoothServer";

    private static final UUID uuid_serial = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); // Serial Port Profile

    public interface OnAcceptListener
    {
        public void onAccept(BluetoothSocket socket, boolean secure);
    }

    private AcceptThread mInsecureAcceptThread;
    private AcceptThread mSecureAcceptThread;
    private OnAcceptListener mOnAcceptListener = null;
    /**
     * Must be non-null before start(): each AcceptThread constructor reads the Bluetooth service
     * through it on the caller's thread.
     */
    private Context mContext;


    /*
     * Specifies a Context for the local Bluetooth server. The Context is used to get the
     * Bluetooth adapter when the listening threads are created.
     *
     */
    public SerialBluetoothServer(Context context)
    {
        mContext = context;
    }

    public void setOnAcceptListener(OnAcceptListener listener)
    {
        mOnAcceptListener = listener;
    }

    /**
     * Stops any threads that are listening for a connection to be made.
     */
    public void close()
    {
        Log.d(TAG, "close");
        stop();
    }

    /*
     * Gets the Context associated with this server.
     */
    protected Context getContext()
    {
        return mContext;
    }

    /**
     * The server sockets are opened here, inside the thread constructors, so listening begins
     * before the threads run.
     */
    public void start()
    {
        synchronized (this)
        {
            Log.e(TAG, "==== start");
            // Start the listening threads
            if (mSecureAcceptThread == null)
            {
                mSecureAcceptThread = new AcceptThread(true);
                mSecureAcceptThread.start();
            }

            if (mInsecureAcceptThread == null)
            {
                mInsecureAcceptThread = new AcceptThread(false);
                mInsecureAcceptThread.start();
            }
        }
    }

    public void stop()
    {
        synchronized (this)
        {
            Log.d(TAG, "stop");

            if (mSecureAcceptThread != null)
            {
                mSecureAcceptThread.cancel();
                mSecureAcceptThread = null;
            }

            if (mInsecureAcceptThread != null)
            {
                mInsecureAcceptThread.cancel();
                mInsecureAcceptThread = null;
            }

        }
    }

    /**
     * Runs on an accept thread while holding the server's lock, so a slow listener also holds up
     * stop(), start() and the other accept thread's delivery.
     */
    protected void onAccept(BluetoothSocket socket, boolean secure)
    {
        synchronized (this)
        {
            Log.e(TAG, "==== onAccept, device: " + socket.getRemoteDevice());
            if(mOnAcceptListener != null)
            {
                Log.e(TAG, "==== mOnAcceptListener != null");
                mOnAcceptListener.onAccept(socket, secure);
            }
            else
            {
                Log.e(TAG, "==== mOnAcceptListener == null");
            }
        }
    }

    class AcceptThread extends Thread
    {
        private final BluetoothServerSocket mServerSocket;
        private final BluetoothAdapter mAdapter;
        /**
         * Set by cancel() on another thread and read in the accept loop.
         */
        private boolean mCancelled = false;
        private boolean mSecure = false;
        private String mSecureName = "";

        public AcceptThread(boolean secure)
        {
            mSecure = secure;
            mSecureName = secure ? "secure" : "insecure";
            BluetoothServerSocket tmp = null;

            this.setName("AcceptThread, " + mSecureName);

            BluetoothManager bluetoothManager = (BluetoothManager)mContext.getSystemService(Context.BLUETOOTH_SERVICE);

            mAdapter = bluetoothManager.getAdapter();

            // Without an adapter, or if listen fails, the server socket stays null and run()
            // returns at once.
            if (mAdapter != null)
            {
                Log.e(TAG, "mAdapter ==== " + mAdapter.getName());
                try
                {
                    if (mSecure)
                    {
                        tmp = mAdapter.listenUsingRfcommWithServiceRecord("spp", uuid_serial);
                    }
                    else
                    {
                        tmp = mAdapter.listenUsingInsecureRfcommWithServiceRecord("spp", uuid_serial);
                    }
                }
                catch (Exception e)
                {
                    Log.e(TAG, getName() + ", listen failed", e);
                }
            }
            else
            {
                Log.e(TAG, getName() + ", unable to get bluetooth adapter");
            }

            mServerSocket = tmp;
        }

        public void run()
        {
            Log.e(TAG, getName() + ", BEGIN ==== ");
            BluetoothSocket socket = null;

            // Keeps accepting after each connection, so one thread can deliver several sockets in
            // turn.
            while (!mCancelled && mServerSocket != null)
            {
                try
                {
                    // accept socket connection
                    socket = mServerSocket.accept();
                }
                catch (Exception e)
                {
                    // The flag separates an exception caused by cancel() closing the socket from a
                    // real failure; a real failure also sets the flag, ending the loop.
                    if (mCancelled)
                    {
                        Log.d(TAG, getName() + ", accept cancelled", e);
                    }
                    else
                    {
                        Log.w(TAG, getName() + ", accept failed", e);
                        mCancelled = true;
                    }
                    socket = null;
                }

                if (socket != null)
                {
                    Log.e(TAG, getName() + ", onAccept ==== " + socket);
                    onAccept(socket, mSecure);

                    // Waits 2 s after each accepted connection before accepting again.
                    BTUtil.sleep(2000);
                }
            }

            Log.e(TAG, getName() + ", END ====");
        }

        public void cancel()
        {
            Log.d(TAG, getName() + ", cancel");
            // The flag is set before closing so the resulting accept exception is logged as a
            // cancel, not a failure.
            mCancelled = true;
            if (mServerSocket != null)
            {
                try
                {
                    mServerSocket.close();
                }
                catch (Exception e)
                {
                    Log.d(TAG, getName() + ", failed to close server socket", e);
                }
            }
        }
    }
}
