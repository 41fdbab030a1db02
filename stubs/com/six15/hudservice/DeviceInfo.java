// Stand-in for the Six15 HUD service class com.six15.hudservice.DeviceInfo: the HC_DEV_INFO report (JSON via Gson).
package com.six15.hudservice;

public class DeviceInfo {
    public String manufacturer;
    public String modelName;
    public String modelId;
    public String deviceId;
    public String serialNumber;
    public String hardwareVersion;
    public String firmwareVersion;
    public String bootloaderVersion;
}
