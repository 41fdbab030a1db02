// Stand-in for the Six15 HUD service class com.six15.hudservice.DeviceSettings: the HC_DEV_SETTINGS report (JSON via Gson).
package com.six15.hudservice;

public class DeviceSettings {
    public int displayWidth;
    public int displayHeight;
}
