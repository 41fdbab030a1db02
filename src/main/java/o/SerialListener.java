package o;

import android.content.Context;

/**
 * Events of the USB serial link.
 */
public interface SerialListener {
    void onSerialConnect(Context context);

    void onSerialConnectError(Context context, Exception e);

    void onSerialRead(Context context, byte[] data);

    void onSerialIoError(Context context, Exception e);
}
