package o;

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
        ScannerDevice device = ScannerManager.getDevice();
        device.sendMenuCommand("\026M\rDISTIM30.");
        final DeviceButtonSetting buttonSetting = new DeviceButtonSetting(true);
        ScannerDevice device1 = ScannerManager.getDevice();
        device1.setConfiguration(buttonSetting);
        final DeviceTextSetting textSetting = new DeviceTextSetting("", DeviceTextSetting.TextLineType.UpLine);
        ScannerDevice device2 = ScannerManager.getDevice();
        device2.setConfiguration(textSetting);
        final DeviceTextSetting textSetting1 = new DeviceTextSetting("", DeviceTextSetting.TextLineType.BottomLine);
        ScannerDevice device3 = ScannerManager.getDevice();
        device3.setConfiguration(textSetting1);
    }

    public static void configureTextColors() {
        // Runs at most once while the flag stays true. The flag is set only after all three sends,
        // so if a send throws, the next call retries every colour.
        if (ScannerManager.isTextColorSet()) return;
        DeviceTextColorSetting textColorSetting = new DeviceTextColorSetting();
        // The same setting object is reused. Each colour is sent right after it is set, in the
        // order background, up line, bottom line.
        textColorSetting.setTextColor(DeviceTextColorSetting.TextColorType.BgColor, DeviceTextColorSetting.TextColors.DefaultColor);
        ScannerManager.getDevice().setConfiguration(textColorSetting);
        textColorSetting.setTextColor(DeviceTextColorSetting.TextColorType.FgColorUpLine, DeviceTextColorSetting.TextColors.DefaultColor);
        ScannerManager.getDevice().setConfiguration(textColorSetting);
        textColorSetting.setTextColor(DeviceTextColorSetting.TextColorType.FgColorBottomLine, DeviceTextColorSetting.TextColors.DefaultColor);
        ScannerManager.getDevice().setConfiguration(textColorSetting);

        ScannerManager.setTextColorSet(true);
    }

    public static void configureFontSizes() {
        // Uses the same once-only guard as the colours. The flag is set only after both line sizes
        // are sent.
        if (ScannerManager.isFontSizeSet()) {
            return;
        }

        FontSizeSetting fontSetting = new FontSizeSetting(TextFontSize.Small, FontSizeSetting.TextLineType.UpLine);
        ScannerManager.getDevice().setConfiguration(fontSetting);
        fontSetting = new FontSizeSetting(TextFontSize.Large, FontSizeSetting.TextLineType.BottomLine);
        ScannerManager.getDevice().setConfiguration(fontSetting);
        ScannerManager.setFontSizeSet(true);
    }

    /**
     * display two lines on Honeywell 8680i
     *
     * @param upLine     the text will be display on up line
     * @param bottomLine the text will be display on bottom line
     */
    public static void showTwoLines(String upLine, String bottomLine) {
        if (ScannerManager.isConnected()) {
            ScannerManager.setUpLineText("");
            ScannerManager.setBottomLineText("");

            // Unlike colours and fonts, this runs on every call, so both lines are blanked before
            // the new text is written.
            configureButtons();
            configureTextColors();
            configureFontSizes();
            DeviceTextSetting textSetting = new DeviceTextSetting(upLine, DeviceTextSetting.TextLineType.UpLine);
            ScannerManager.getDevice().setConfiguration(textSetting);
            textSetting = new DeviceTextSetting(bottomLine, DeviceTextSetting.TextLineType.BottomLine);
            ScannerManager.getDevice().setConfiguration(textSetting);
        } else {
            // When not connected, nothing reaches the device and neither cached text nor any flag
            // changes.
            calculatePosition.read("DisplayAPIHoneywell.displayLayout1OnHoneywell8680i() Honeywell 8680i is not connected.");
        }
    }
}
