/*
 * Process-wide static store of scanner state: the current Bluetooth connection, device identity
 * strings, side labels, auto-connect flags, the target MAC address, and display and button texts.
 * Every field is a plain static with getters and setters and no synchronization, so values last
 * for the life of the process and the last writer wins. Real logic lives only in isSdkSupported,
 * isConnected and formatMac; the rest reads or writes fields.
 */
package o;

import android.os.Build;

import com.honeywell.scanner.sdk.common.DeviceBTConnection;

import java.util.Locale;

public final class ScannerSettings {
  /**
   * Created once when the class loads and returned by getScanListener to every caller, such as the
   * scan started from the MAC barcode screen.
   */
  private static final HoneywellListener scanListener = new HoneywellListener();
  /**
   * Null until setConnection is called; getConnection returns it as is, and isConnected treats
   * null as not connected.
   */
  private static DeviceBTConnection connection;
  /**
   * Side labels default to "Left" and "Right"; the other strings default to empty rather than
   * null.
   */
  private static String leftSide = "Left";
  private static String connectionName = "";
  private static String connectionType = "";
  private static String rightSide = "Right";
  private static String deviceName = "";
  private static String deviceModel = "";
  private static boolean autoConnect = false;
  private static boolean autoReconnect = false;

  private static String macAddress = "";
  private static String firmwareVersion = "";
  private static String serialNumber = "";

  public static DeviceBTConnection getConnection() {
    return connection;
  }

  public static String getLeftSide() {
    return leftSide;
  }

  public static String getRightSide() {
    return rightSide;
  }

  public static String getFirmwareVersion() {
    return firmwareVersion;
  }

  public static String getSerialNumber() {
    return serialNumber;
  }

  public static String getConnectionName() {
    return connectionName;
  }

  public static String getConnectionType() {
    return connectionType;
  }

  public static String getDeviceName() {
    return deviceName;
  }

  public static String getDeviceModel() {
    return deviceModel;
  }

  public static String getMacAddress() {
    return macAddress;
  }

  public static HoneywellListener getScanListener() {
    return scanListener;
  }

  public static boolean isAutoConnect() {
    return autoConnect;
  }

  public static boolean isAutoReconnect() {
    return autoReconnect;
  }

  public static boolean isSdkSupported() {
    // True from API level 24 (Android N) upward; isConnected applies the same threshold.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

  public static boolean isConnected() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Reports connected only on API 24 or later, with a connection present whose state equals 3;
      // otherwise false.
      return connection == null ? false : connection.getConnectionState() == 3;
    } else {
      return false;
    }
  }

  // A 12-character address gets a colon after every byte pair; the result is upper case.
  public static String formatMac(String macString) {
    if (macString.length() == 12) {
      // Example: "a1b2c3d4e5f6" becomes "a1:b2:c3:d4:e5:f6"; the lookahead skips the last pair, so
      // no trailing colon appears. Any other length, 17 included, is changed only in case.
      macString = macString.replaceAll(".{2}(?=.)", "$0:");
    }

    // Locale.US keeps upper-casing independent of the device locale, such as the Turkish dotless
    // i.
    return macString.toUpperCase(Locale.US);
  }

  public static void setConnectionName(String value) {
    connectionName = value;
  }

  public static void setLeftSide(String value) {
    leftSide = value;
  }

  public static void setRightSide(String value) {
    rightSide = value;
  }

  public static void setSerialNumber(String value) {
    serialNumber = value;
  }

  public static void setFirmwareVersion(String value) {
    firmwareVersion = value;
  }

  public static void setConnectionType(String value) {
    connectionType = value;
  }

  public static void setDeviceName(String value) {
    deviceName = value;
  }

  public static void setDeviceModel(String value) {
    deviceModel = value;
  }

  /**
   * Stores the value as given; scanForBtMac passes it through formatMac first, but other callers'
   * values are kept unformatted.
   */
  public static void setMacAddress(String value) {
    macAddress = value;
  }

  public static void setConnection(DeviceBTConnection value) {
    connection = value;
  }

  /**
   * Auto-connect flags start false and change only through these setters.
   */
  public static void setAutoConnect(boolean value) {
    autoConnect = value;
  }

  public static void setAutoReconnect(boolean value) {
    autoReconnect = value;
  }

  // Display and button state of the Honeywell 8680i, set by the DISPLAY API and read by
  // DisplayLayoutHelper and HoneywellListener.
  private static String upLineText = "";
  private static String bottomLineText = "";
  private static boolean textColorSet = false;
  private static boolean fontSizeSet = false;
  private static boolean scanPending = false;
  private static boolean connectPending = false;
  private static String leftButtonData = "";
  private static String rightButtonData = "";
  private static String leftButtonMode = "";
  private static String rightButtonMode = "";
  private static String leftButtonText = "";
  private static String rightButtonText = "";
  private static String buttonSuffix = "";
  private static String extraData = "";

  public static void setUpLineText(String value) {
    upLineText = value;
  }

  public static void setBottomLineText(String value) {
    bottomLineText = value;
  }

  /** Forgets the text last shown on both display lines. */
  public static void resetInput() {
    upLineText = "";
    bottomLineText = "";
  }

  public static boolean isTextColorSet() {
    return textColorSet;
  }

  public static void setTextColorSet(boolean value) {
    textColorSet = value;
  }

  public static boolean isFontSizeSet() {
    return fontSizeSet;
  }

  public static void setFontSizeSet(boolean value) {
    fontSizeSet = value;
  }

  public static void setScanPending(boolean value) {
    scanPending = value;
  }

  public static void setConnectPending(boolean value) {
    connectPending = value;
  }

  /** The command a left button press sends; empty sends the button's keycode. */
  public static String getLeftButtonData() {
    return leftButtonData;
  }

  public static void setLeftButtonData(String value) {
    leftButtonData = value;
  }

  public static String getRightButtonData() {
    return rightButtonData;
  }

  public static void setRightButtonData(String value) {
    rightButtonData = value;
  }

  /** The message extras ("key=value;key=value") of a left button event. */
  public static String getLeftButtonMode() {
    return leftButtonMode;
  }

  public static void setLeftButtonMode(String value) {
    leftButtonMode = value;
  }

  public static String getRightButtonMode() {
    return rightButtonMode;
  }

  public static void setRightButtonMode(String value) {
    rightButtonMode = value;
  }

  /** The left button's text, also the name of its event. */
  public static String getLeftButtonText() {
    return leftButtonText;
  }

  public static void setLeftButtonText(String value) {
    leftButtonText = value;
  }

  public static String getRightButtonText() {
    return rightButtonText;
  }

  public static void setRightButtonText(String value) {
    rightButtonText = value;
  }

  /** The RECORDEVENTS flag: "1" posts button events to iQ. */
  public static String getButtonSuffix() {
    return buttonSuffix;
  }

  public static void setButtonSuffix(String value) {
    buttonSuffix = value;
  }

  /** The EVENTNAME of the screen, the prefix of its button events. */
  public static String getExtraData() {
    return extraData;
  }

  public static void setExtraData(String value) {
    extraData = value;
  }

  /**
   * Has no body; calling it only forces class loading, which runs the static initializers above.
   */
  public static void init() {
  }
}
