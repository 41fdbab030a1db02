package com.honeywell.scanner.sdk.common.seychellesetting;

import com.honeywell.scanner.sdk.common.CommandBuilder;
import com.honeywell.scanner.sdk.dataparser.MenuHandler;

/**
 * Turns the display buttons' notifications on or off: GUIBTN1 or GUIBTN0. GUIBTN is also the
 * pattern of the notifications the scanner then sends.
 */
public class DeviceButtonSetting implements CommandBuilder {
    private final boolean m_Enabled;

    public DeviceButtonSetting(boolean enabled) {
        m_Enabled = enabled;
    }

    @Override
    public byte[] buildMenuCommand() {
        return MenuHandler.buildMenuCmd("GUIBTN" + (m_Enabled ? "1" : "0")).getBytes();
    }
}
