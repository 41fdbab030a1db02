package com.honeywell.scanner.sdk.common.seychellesetting;

import com.honeywell.scanner.sdk.common.CommandBuilder;
import com.honeywell.scanner.sdk.dataparser.MenuHandler;

/**
 * The text of one display line: command GUITXU (up line) or GUITXD (bottom line) followed by the
 * text, as the colour (GUITCU/GUITCD) and font size (GUIFSU/GUIFSD) commands name their lines.
 */
public class DeviceTextSetting implements CommandBuilder {
    public enum TextLineType {
        UpLine,
        BottomLine
    }

    private final String m_Text;
    private final TextLineType m_LineType;

    public DeviceTextSetting(String text, TextLineType lineType) {
        m_Text = text == null ? "" : text;
        m_LineType = lineType == null ? TextLineType.UpLine : lineType;
    }

    @Override
    public byte[] buildMenuCommand() {
        String id = m_LineType == TextLineType.BottomLine ? "GUITXD" : "GUITXU";
        return MenuHandler.buildMenuCmd(id + m_Text).getBytes();
    }
}
