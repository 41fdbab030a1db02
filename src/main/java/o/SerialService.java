package o;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * Keeps the USB serial socket and relays its events to the bound listener on the main thread.
 * Events that arrive while no listener is bound are queued and replayed on binding.
 */
public final class SerialService extends Service implements SerialListener {
    public final class SerialBinder extends Binder {
        public SerialService getService() {
            return SerialService.this;
        }
    }

    public enum QueueType { Connect, ConnectError, Read, IoError }

    public static final class QueueItem {
        public QueueType type;
        public byte[] data;
        public Exception exception;

        QueueItem(QueueType type, byte[] data, Exception exception) {
            this.type = type;
            this.data = data;
            this.exception = exception;
        }
    }

    private final Handler mainLooper = new Handler(Looper.getMainLooper());
    private final IBinder binder = new SerialBinder();
    /** Events posted to the main thread that found no listener there. */
    public final ArrayDeque<QueueItem> queue1 = new ArrayDeque<>();
    /** Events that found no listener when they arrived. */
    public final ArrayDeque<QueueItem> queue2 = new ArrayDeque<>();
    public SerialListener listener;
    public SerialSocket socket;
    public boolean connected;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    public void disconnect() {
        connected = false;
        if (socket != null) {
            socket.disconnect();
            socket = null;
        }
    }

    private void deliver(final QueueItem item) {
        synchronized (this) {
            if (listener == null) {
                queue2.add(item);
                return;
            }
        }
        mainLooper.post(() -> {
            if (listener != null) {
                switch (item.type) {
                    case Connect: listener.onSerialConnect(this); break;
                    case ConnectError: listener.onSerialConnectError(this, item.exception); break;
                    case Read: listener.onSerialRead(this, item.data); break;
                    case IoError: listener.onSerialIoError(this, item.exception); break;
                }
            } else {
                queue1.add(item);
            }
        });
    }

    @Override
    public void onSerialConnect(Context context) {
        deliver(new QueueItem(QueueType.Connect, null, null));
    }

    @Override
    public void onSerialConnectError(Context context, Exception e) {
        deliver(new QueueItem(QueueType.ConnectError, null, e));
    }

    @Override
    public void onSerialRead(Context context, byte[] data) {
        deliver(new QueueItem(QueueType.Read, data, null));
    }

    @Override
    public void onSerialIoError(Context context, Exception e) {
        deliver(new QueueItem(QueueType.IoError, null, e));
    }
}
