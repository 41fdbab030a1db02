package o;

import com.belrivio.core.shared.mellanor.event.Event;
import com.belrivio.core.shared.mellanor.event.RequestShutdown;
import com.belrivio.core.shared.mellanor.event.ScanEvent;
import com.belrivio.core.shared.mellanor.event.TouchEvent;

import app.DisconnectReason;
import common.Barcode;
import evolve.BelrivioLayoutLoader;

/**
 * Callbacks of one HS 50: connection, scans, touches, buttons, charging, battery, shutdown and
 * software update.
 */
public interface BelrivioListener {
    boolean deviceWillShutDown(Device d, boolean charging);

    void batteryLevelChanged(Device d, int batteryLevel);

    void didClickButton(Device d, BelrivioLayoutLoader.Layout clickedButton, ButtonClickEvent clickEvent);

    void didConnectAndInit(Device d);

    void didDisconnect(Device d, DisconnectReason.Reason err);

    void didReceiveEvent(Device d, Event event);

    void didScanBarcode(Device d, Barcode barcode, ScanEvent event);

    boolean onError(Device d, Throwable th);

    void didStartCharging(Device d);

    void didStartConnecting(Device d);

    void didStartReconnectSearch(Device d);

    void didStopCharging(Device d);

    void didStopReconnectSearch(Device d);

    void didTouch(Device d, double x, double y, int count, TouchEvent event);

    void softwareUpdateProgress(Device d, UpdateProgress update);

    void softwareUpgradeProgress(Device d, UpdateProgress update);

    boolean canHandle(Device d);

    boolean didRequestShutdown(Device d, RequestShutdown request);
}
