package o;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.util.Arrays;

/**
 * Reads a serial port on its own thread and hands each chunk to the listener until stopped or an
 * error ends the loop.
 */
public final class SerialIoManager implements Runnable {
    public enum State { STOPPED, RUNNING, STOPPING }

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private final Listener listener;
    public volatile State state = State.STOPPED;

    public SerialIoManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public void stop() {
        if (state == State.RUNNING) {
            state = State.STOPPING;
        }
    }

    @Override
    public void run() {
        state = State.RUNNING;
        byte[] buffer = new byte[4096];
        try {
            while (state == State.RUNNING) {
                int len = port.read(buffer, 200);
                if (len > 0) {
                    listener.onNewData(Arrays.copyOf(buffer, len));
                }
            }
        } catch (Exception e) {
            listener.onRunError(e);
        } finally {
            state = State.STOPPED;
        }
    }
}
