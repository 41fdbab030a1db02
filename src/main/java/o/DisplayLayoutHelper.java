package o;

import com.honeywell.scanner.sdk.common.DeviceBTConnection;
import com.honeywell.scanner.sdk.common.seychellesetting.DeviceButtonSetting;
import com.honeywell.scanner.sdk.common.seychellesetting.DeviceTextColorSetting;
import com.honeywell.scanner.sdk.common.seychellesetting.DeviceTextSetting;
import com.honeywell.scanner.sdk.common.seychellesetting.FontSizeSetting;
import com.honeywell.scanner.sdk.common.seychellesetting.TextFontSize;

/**
 * Helper for Honeywell seychelles text display APIs(display a layout on Honeywell 8680i)
 *
 */
public final class DisplayLayoutHelper {

    /**
     * Sends the display menu command, enables the device buttons and clears both text lines.
     */
    public static void configureButtons() {
        DeviceBTConnection device = ScannerSettings.getConnection();
        device.sendMenuCommand("\026M\rDISTIM30.");
        final DeviceButtonSetting buttonSetting = new DeviceButtonSetting(true);
        DeviceBTConnection device1 = ScannerSettings.getConnection();
        device1.setConfiguration(buttonSetting);
        final DeviceTextSetting textSetting = new DeviceTextSetting("", DeviceTextSetting.TextLineType.UpLine);
        DeviceBTConnection device2 = ScannerSettings.getConnection();
        device2.setConfiguration(textSetting);
        final DeviceTextSetting textSetting1 = new DeviceTextSetting("", DeviceTextSetting.TextLineType.BottomLine);
        DeviceBTConnection device3 = ScannerSettings.getConnection();
        device3.setConfiguration(textSetting1);
    }

    public static void configureTextColors() {
        // Runs at most once while the flag stays true. The flag is set only after all three sends,
        // so if a send throws, the next call retries every colour.
        if (ScannerSettings.isTextColorSet()) return;
        DeviceTextColorSetting textColorSetting = new DeviceTextColorSetting();
        // The same setting object is reused. Each colour is sent right after it is set, in the
        // order background, up line, bottom line.
        textColorSetting.setTextColor(DeviceTextColorSetting.TextColorType.BgColor, DeviceTextColorSetting.TextColors.DefaultColor);
        ScannerSettings.getConnection().setConfiguration(textColorSetting);
        textColorSetting.setTextColor(DeviceTextColorSetting.TextColorType.FgColorUpLine, DeviceTextColorSetting.TextColors.DefaultColor);
        ScannerSettings.getConnection().setConfiguration(textColorSetting);
        textColorSetting.setTextColor(DeviceTextColorSetting.TextColorType.FgColorBottomLine, DeviceTextColorSetting.TextColors.DefaultColor);
        ScannerSettings.getConnection().setConfiguration(textColorSetting);

        ScannerSettings.setTextColorSet(true);
    }

    public static void configureFontSizes() {
        // Uses the same once-only guard as the colours. The flag is set only after both line sizes
        // are sent.
        if (ScannerSettings.isFontSizeSet()) {
            return;
        }

        FontSizeSetting fontSetting = new FontSizeSetting(TextFontSize.Small, FontSizeSetting.TextLineType.UpLine);
        ScannerSettings.getConnection().setConfiguration(fontSetting);
        fontSetting = new FontSizeSetting(TextFontSize.Large, FontSizeSetting.TextLineType.BottomLine);
        ScannerSettings.getConnection().setConfiguration(fontSetting);
        ScannerSettings.setFontSizeSet(true);
    }

    /** Blanks both text lines on the device. */
    public static void clearText() {
        ScannerSettings.getConnection().setConfiguration(new DeviceTextSetting("", DeviceTextSetting.TextLineType.UpLine));
        ScannerSettings.getConnection().setConfiguration(new DeviceTextSetting("", DeviceTextSetting.TextLineType.BottomLine));
    }

    /** Enables the device buttons anew, so the new screen starts with no press pending. */
    public static void clearButtons() {
        ScannerSettings.getConnection().setConfiguration(new DeviceButtonSetting(true));
    }

    /** Sets the display colours, which act as its status lights, back to their defaults. */
    public static void clearLeds() {
        ScannerSettings.setTextColorSet(false);
        configureTextColors();
    }

    /**
     * display two lines on Honeywell 8680i
     *
     * @param upLine     the text will be display on up line
     * @param bottomLine the text will be display on bottom line
     */
    public static void showTwoLines(String upLine, String bottomLine) {
        if (ScannerSettings.isConnected()) {
            ScannerSettings.setUpLineText(upLine);
            ScannerSettings.setBottomLineText(bottomLine);

            // Unlike colours and fonts, this runs on every call, so both lines are blanked before
            // the new text is written.
            configureButtons();
            configureTextColors();
            configureFontSizes();
            DeviceTextSetting textSetting = new DeviceTextSetting(upLine, DeviceTextSetting.TextLineType.UpLine);
            ScannerSettings.getConnection().setConfiguration(textSetting);
            textSetting = new DeviceTextSetting(bottomLine, DeviceTextSetting.TextLineType.BottomLine);
            ScannerSettings.getConnection().setConfiguration(textSetting);
        } else {
            // When not connected, nothing reaches the device and neither cached text nor any flag
            // changes.
            Logger.info("DisplayAPIHoneywell.displayLayout1OnHoneywell8680i() Honeywell 8680i is not connected.");
        }
    }
}
