package com.honeywell.scanner.sdk.common.seychellesetting;

/**
 * The scanner's Wi-Fi settings, sent by DeviceWifiSetting. Addresses are dotted IPv4 text.
 */
public class WifiSetting {
    public enum WifiEncryptType {
        None,
        WEP,
        WPA_WPA2
    }

    public boolean enableWifi;
    public boolean enableDHCP;
    public String scannerIPAddress = "";
    public String scannerSubnetMask = "";
    public String scannerDefaultGateway = "";
    public String dnsIPAddress = "";
    public String hostIPAddress = "";
    public String hostTcpPortNum = "";
    public String ssid = "";
    public String password = "";
    public WifiEncryptType encryptType = WifiEncryptType.None;
}
