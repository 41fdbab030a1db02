package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDeviceConnection;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;

/**
 * An open USB serial port: its reads and errors go to the listener; the broadcast
 * com.taltelor.evolve.Disconnect closes it.
 */
public final class SerialSocket implements SerialIoManager.Listener {
    public final Context context;
    public final UsbDeviceConnection connection;
    public final UsbSerialPort serialPort;
    public SerialListener listener;
    public SerialIoManager ioManager;

    public final BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                listener.onSerialIoError(SerialSocket.this.context, new IOException("background disconnect"));
            }
            disconnect();
        }
    };

    public SerialSocket(Context context, UsbDeviceConnection connection, UsbSerialPort serialPort) {
        this.context = context;
        this.connection = connection;
        this.serialPort = serialPort;
    }

    public void disconnect() {
        listener = null;
        if (ioManager != null) {
            ioManager.stop();
            ioManager = null;
        }
        try {
            serialPort.setDTR(false);
            serialPort.setRTS(false);
        } catch (Exception ignored) {
        }
        try {
            serialPort.close();
        } catch (Exception ignored) {
        }
        connection.close();
        try {
            context.unregisterReceiver(disconnectReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onNewData(byte[] data) {
        if (listener != null) {
            listener.onSerialRead(context, data);
        }
    }

    @Override
    public void onRunError(Exception e) {
        if (listener != null) {
            listener.onSerialIoError(context, e);
        }
    }
}
