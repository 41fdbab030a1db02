/*
 * Receives scanner SDK callbacks for Bluetooth discovery, connection state, barcodes and button
 * presses, and turns them into app broadcasts and messages. A discovered peripheral is connected
 * through the ScannerSettings connection. Scan-status callbacks toggle two flags so the end of
 * each scan is logged once. Barcode data is mapped from the SDK code ID to a numeric code and sent
 * through ScannerBroadcaster. Button presses send either a configured command or a key input
 * broadcast, and may also post a JSON payload through MessagingClient. The context field must be
 * assigned before barcode, button or connected callbacks arrive, since each of them uses it.
 */
package o;

import android.content.Context;
import android.content.Intent;

import com.honeywell.scanner.sdk.bt.BTDevice;
import com.honeywell.scanner.sdk.bt.BTDeviceFoundCallBack;
import com.honeywell.scanner.sdk.common.ConnectionCallback;
import com.honeywell.scanner.sdk.common.DeviceInfo;
import com.honeywell.scanner.sdk.dataparser.BarcodeData;
import com.honeywell.scanner.sdk.dataparser.BtnNotifyData;
import com.honeywell.scanner.sdk.dataparser.MenuData;
import com.taltelor.evolve.Evolve;
import com.taltelor.evolve.ui.settings.PreferencesActivity;

import org.json.JSONObject;

import app.NotificationHelper;

public final class HoneywellListener implements BTDeviceFoundCallBack, ConnectionCallback {
    /**
     * Left null by the constructor and set from outside. While it is null, the button key
     * broadcast throws and ends in that handler's catch block.
     */
    public Context context = null;
    /**
     * Set by onPeripheralFound and reset at each scan start; read only to choose the stop-scan log
     * line.
     */
    private boolean deviceFound = false;
    /**
     * Keeps the stop of one scan from being logged more than once; cleared when a new scan starts.
     */
    private boolean scanStopped = false;

    HoneywellListener() {
    }

    @Override
    public final void onPeripheralFound(BTDevice mScanedDevice) {
        Logger.debug("HoneywellListener.onPeripheralFound() Device with MAC " + mScanedDevice.getAddress() + " has been discovered...");
        this.deviceFound = true;
        Logger.debug("HoneywellListener.onPeripheralFound() Attempting to connect to Device with MAC " + mScanedDevice.getAddress() + "...");
        // Every discovered peripheral triggers a connect attempt; no address filtering is done in
        // this callback.
        ScannerSettings.getConnection().connectDevice(mScanedDevice);
    }

    @Override
    public final void onPeripheralUpdate(BTDevice mScanedDevice) {
        Logger.debug("HoneywellListener.onPeripheralUpdate() running...");
    }

    @Override
    public final void onScanStatus(int status) {
        switch (status) {
            // Status 0 marks a scan start, so both flags are reset for the new round.
            case 0:
                Logger.debug("HoneywellListener.onScanStatus() START SCAN");
                this.deviceFound = false;
                this.scanStopped = false;
                return;
            case 1:
                // Stop statuses after the first are ignored until another start clears the flag.
                if (!this.scanStopped) {
                    if (this.deviceFound) {
                        Logger.debug("HoneywellListener.onScanStatus() STOP SCAN - DEVICE WITH MAC " + ScannerSettings.getMacAddress() + " WAS FOUND");
                    } else {
                        Logger.debug("HoneywellListener.onScanStatus() STOP SCAN - NO DEVICE WITH MAC " + ScannerSettings.getMacAddress() + " WAS FOUND");
                    }
                    this.scanStopped = true;
                    return;
                }
                return;
            default:
                Logger.debug("HoneywellListener.onScanStatus() UNEXPECTED STATUS: " + status);
                return;
        }
    }

    @Override
    public final void onConnectionStatus(int connectState, String connectStatus, BTDevice device) {
        Logger.debug("HoneywellListener.onConnectionStatus() running...");
        // Only state 3 changes app state: it clears the scan-pending and connect-pending flags and
        // updates the active notification. States -1 and 0 are only logged, and any other state is
        // ignored.
        if (connectState == 3) {
            Logger.debug("HoneywellListener.onConnectionStatus() Device is Connected.");
            ScannerSettings.setScanPending(false);
            ScannerSettings.setConnectPending(false);
            Evolve.getNotificationHelper().updateNotification(this.context, NotificationHelper.activeBuilder, "Connected to", "Northwind", PreferencesActivity.class);
            return;
        }
        if (connectState == -1) {
            Logger.debug("HoneywellListener.onConnectionStatus() Device Connection Failed: " + connectStatus);
        } else if (connectState == 0) {
            Logger.debug("HoneywellListener.onConnectionStatus() Device has Disconnected: " + connectStatus);
        }
    }

    @Override
    public final void onDataTransmitted(int bytesTransmitted, int arg2) {
        Logger.debug("HoneywellListener.onDataTransmitted() running...");
    }

    @Override
    public final void onBarcodeDataReceived(BarcodeData sbData, BTDevice mDevice) {
        int code = 0;
        Logger.debug("HoneywellListener.onBarcodeDataReceived() running...");
        try {
            // The barcode text and code ID are read from static BarcodeData fields, not through
            // the sbData argument.
            String scanData = BarcodeData.mRealBarCode;
            byte scanSymbology = BarcodeData.mCodeId;

            // Map the Honeywell code ID to the internal symbology ID
            if (scanSymbology != 'D') {
                if (scanSymbology != 'E') {
                    if (scanSymbology == 'I') {
                        code = 15;
                    } else if (scanSymbology == 'M') {
                        code = 157;
                    } else if (scanSymbology == '}') {
                        code = 78;
                    } else if (scanSymbology == 'i') {
                        code = 80;
                    } else if (scanSymbology == 'j') {
                        code = 64;
                    } else if (scanSymbology == 'r') {
                        code = 128;
                    } else if (scanSymbology == 's') {
                        code = 134;
                    } else {
                        switch (scanSymbology) {
                            case 'a':
                                code = 32;
                                break;
                            case 'b':
                                code = 40;
                                break;
                            case 'c':
                                code = 16;
                                break;
                            case 'd':
                                code = 17;
                                break;
                            case 'e':
                                code = 50;
                                break;
                            default:
                                switch (scanSymbology) {
                                    case 'w':
                                        code = 133;
                                        break;
                                    case 'x':
                                        code = 132;
                                        break;
                                    case 'y':
                                        code = 76;
                                        break;
                                    case 'z':
                                        code = 136;
                                        break;
                                    case '{':
                                        code = 77;
                                        break;
                                    default:
                                        code = 0;
                                        break;
                                }
                        }
                    }
                } else {
                    code = 16;
                }
            } else {
                code = 17;
            }
            // The scan is still sent when no mapping matched, with code 0.
            ScannerBroadcaster.sendScan(this.context, scanData, code);
            Logger.debug("HoneywellListener.onBarcodeDataReceived() sendBroadcast scanData of '" + scanData + "' with honeywellID of " + scanSymbology + " and northwindID of " + code);
        } catch (Exception e) {
            Logger.error("Exception in HoneywellListener.onBarcodeDataReceived(): " + e);
        }
    }

    @Override
    public final void OnButtonPressedReceived(BtnNotifyData btnNotify) {
        Logger.debug("HoneywellListener.OnButtonPressedReceived() running...");
        try {
            String Action;
            // Default keycode, used for an unrecognized button value, which also leaves the
            // command empty.
            String keycode = "510000";
            String command = "";

            if (btnNotify.mBtnNofication == (byte) 1) {
                Action = "Left button pressed!";
                command = ScannerSettings.getLeftButtonData();
                // If the left button has no configured data, the press falls back to a key
                // broadcast with keycode 510100; otherwise the data is sent as a command.
                if (command.length() == 0) {
                    keycode = "510100";
                    command = "";
                }
            } else if (btnNotify.mBtnNofication == (byte) 2) {
                Action = "Right button pressed!";
                command = ScannerSettings.getRightButtonData();
                if (command.length() == 0) {
                    keycode = "510200";
                    command = "";
                }
            } else if (btnNotify.mBtnNofication == (byte) 3) {
                // Pressing both buttons always sends keycode 510300 as a key press, with no
                // command lookup.
                Action = "Both button pressed!";
                keycode = "510300";
                command = "";
            } else {
                Action = "";
            }
            Logger.debug("HoneywellListener.OnButtonPressedReceived(): " + Action);

            // An empty command means a key input broadcast; for example, a right press with no
            // right-button data sends keycode 510200.
            if (command.length() == 0) {
                Context paramContext = this.context;
                Intent broadcast = new Intent();
                broadcast.setAction("com.taltelor.smartte.api.INPUT");
                broadcast.addCategory("android.intent.category.DEFAULT");
                broadcast.putExtra("com.taltelor.smartte.api.extra.INPUT_TYPE", "key");
                broadcast.putExtra("com.taltelor.smartte.api.extra.KEYCODE", keycode);
                paramContext.sendBroadcast(broadcast);
                Logger.debug("HoneywellListener.OnButtonPressedReceived() sendBroadcast keycode of " + keycode);
            } else {
                // A non-empty command goes through ScannerBroadcaster instead, and no key
                // broadcast is sent.
                ScannerBroadcaster.sendCommand(this.context, command);
                Logger.debug("HoneywellListener.OnButtonPressedReceived() sendBroadcast command of " + command);
            }

            JSONObject payload = new JSONObject();
            boolean blnPost = false;
            String event_id = "";
            String message_extras = "";
            // A post is only prepared for the left or right button, and only when the button
            // suffix setting is exactly 1. The event ID is the extra data, a dot and the button
            // text, and the extras come from that button's mode setting.
            if (btnNotify.mBtnNofication == (byte) 1) {
                if (ScannerSettings.getButtonSuffix().equals("1")) {
                    blnPost = true;
                    event_id = ScannerSettings.getExtraData() + "." + ScannerSettings.getLeftButtonText();
                    message_extras = ScannerSettings.getLeftButtonMode();
                }
            } else if (btnNotify.mBtnNofication == (byte) 2) {
                if (ScannerSettings.getButtonSuffix().equals("1")) {
                    blnPost = true;
                    event_id = ScannerSettings.getExtraData() + "." + ScannerSettings.getRightButtonText();
                    message_extras = ScannerSettings.getRightButtonMode();
                }
            }

            if (blnPost) {
                // When the ID or the extras string is empty, the post is skipped after a log line.
                if (event_id.length() <= 0 || message_extras.length() <= 0) {
                    Logger.debug("HoneywellListener.OnButtonPressedReceived() unable to post IQ message due to missing Event ID and/or Message Extras.");
                } else {
                    // The extras are semicolon-separated key=value pairs, and only entries that
                    // split into exactly two parts are kept. So a=1;b=2;c gives {a:1,b:2}, and k=
                    // is dropped because split removes the trailing empty string. A repeated key
                    // keeps its last value.
                    String extras[] = message_extras.split(";");
                    for (int i = 0; i < extras.length; i++) {
                        String key_value = extras[i];
                        String key_value_split[] = key_value.split("=");
                        if (key_value_split.length == 2) {
                            payload.put(key_value_split[0], key_value_split[1]);
                        }
                    }
                    // If the messaging client is not ready, the payload is dropped without a
                    // retry.
                    if (MessagingClient.getInstance().isReady()) {
                        String message = payload.toString();
                        Logger.debug("HoneywellListener.OnButtonPressedReceived() Posting Message to iQ:");
                        Logger.debug("HoneywellListener.OnButtonPressedReceived()      id = " + event_id);
                        Logger.debug("HoneywellListener.OnButtonPressedReceived() payload = " + message);
                        MessagingClient.getInstance().postMessage(event_id, message);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from settings lookups, broadcasting or JSON building ends the handler
            // with an error log; broadcasts already sent are not undone.
            Logger.error("Exception in HoneywellListener.OnButtonPressedReceived(): " + e);
        }
    }

    @Override
    public final void onGetScannerInfo(DeviceInfo arg0) {
        Logger.debug("HoneywellListener.onGetScannerInfo() running...");
    }

    /**
     * Only logs the menu data type; the menu data itself is not processed.
     */
    @Override
    public final void onMenuCommandReceived(MenuData mMenuData) {
        Logger.debug("HoneywellListener.onMenuCommandReceived() running (Data Type=" + mMenuData.mDataType + ")...");
    }

    @Override
    public final void onUnProcessedDataReceived(byte[] data) {
        Logger.debug("HoneywellListener.onUnProcessedDataReceived() running...");
    }
}
