package com.honeywell.scanner.sdk.common.seychellesetting;

/**
 * One Wi-Fi menu command: its six-letter id followed by the value.
 */
public class WifiCommand {
    public enum wifi_command_type {
        EnableWifiCmd("WIFENA"),
        ScannerIPCmd("WIFSIP"),
        ScannerSubnetMaskCmd("WIFSNM"),
        ScannerDefGatewayCmd("WIFSGW"),
        DNSCmd("WIFDNS"),
        HostIPCmd("WIFHIP"),
        SSIDCmd("WIFSID"),
        EncryptKeyCmd("WIFKEY"),
        EncryptTypeCmd("WIFENC"),
        HostTPCPortCmd("WIFHPT"),
        EnableDHCPCmd("WIFDHC");

        final String id;

        wifi_command_type(String id) {
            this.id = id;
        }
    }

    private final String cmdText;

    public WifiCommand(wifi_command_type type, String value) {
        cmdText = type.id + (value == null ? "" : value);
    }

    public String getCmdText() {
        return cmdText;
    }
}
