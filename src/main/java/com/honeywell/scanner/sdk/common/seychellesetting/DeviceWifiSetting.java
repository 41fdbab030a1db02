package com.honeywell.scanner.sdk.common.seychellesetting;

import com.honeywell.scanner.sdk.common.CommandBuilder;
import com.honeywell.scanner.sdk.common.ReturnCode;
import com.honeywell.scanner.sdk.dataparser.MenuHandler;
import com.honeywell.scanner.sdk.util.BTUtil;

import java.util.ArrayList;

public class DeviceWifiSetting implements CommandBuilder {
	private WifiSetting m_WifiSetting;
	
	private String rawCmd = "";
	private ArrayList<String> m_arrayList = new ArrayList<String>();

    
    /**
     * _wifiSetting and dnsIPAddress must be non-null, or this throws NullPointerException. On any
     * failure the previously stored setting is kept.
     */
    public ReturnCode setWifiConfiguration(WifiSetting _wifiSetting)
    {
    	//if the configuration is not valid, then return an error directly
    	//validate host ip address
    	if (!BTUtil.checkIp(_wifiSetting.hostIPAddress))
    		return ReturnCode.Error_Parameter;
    	
    	//if dns address is not empty, validate it
    	//otherwise, ignore the dns setting and use default
    	if ( (_wifiSetting.dnsIPAddress.length() > 0 ) && (!BTUtil.checkIp(_wifiSetting.dnsIPAddress)))
    		return ReturnCode.Error_Parameter;
    	
    	//if wifi is enabled but DHCP is disabled, validate the scanner ip, mask and default gateway
    	//when scanner's DHCP is enabled, there is no need to acquire and validate those addresses
    	if (_wifiSetting.enableWifi && (!_wifiSetting.enableDHCP))
    	{
    		// Static addresses are checked only when Wi-Fi is on and DHCP is off, the same case in
    		// which buildMenuCommand sends them.
    		if ( (!BTUtil.checkIp(_wifiSetting.scannerIPAddress)) || (!BTUtil.checkIp(_wifiSetting.scannerSubnetMask)) ||
    				(!BTUtil.checkIp(_wifiSetting.scannerDefaultGateway)))
    			return ReturnCode.Error_Parameter;     		
    	}
    	
    	m_WifiSetting = _wifiSetting;
		return ReturnCode.Success;
    }
    

	@Override
	public byte[] buildMenuCommand() {
		m_arrayList.clear();
		// If no configuration has been accepted, an empty command list is passed to
		// buildMutipleMenuCommand.
		if(this.m_WifiSetting != null)
		{
			//create WiFi command at run time
			WifiCommand wifiCmd = new WifiCommand(WifiCommand.wifi_command_type.EnableWifiCmd, this.m_WifiSetting.enableWifi?"1":"0"); 
			//if wifi is disabled, then a Wifi Cmd contains only the enable flag will be sent
			if (!this.m_WifiSetting.enableWifi)
				return MenuHandler.buildMenuCmd(wifiCmd.getCmdText()).getBytes();
			
			
			// Scanner IP, mask and gateway are added only when DHCP is off, in that order.
			if (!this.m_WifiSetting.enableDHCP)
			{
				WifiCommand scannerIPCmd = new WifiCommand(WifiCommand.wifi_command_type.ScannerIPCmd, this.m_WifiSetting.scannerIPAddress);
				m_arrayList.add(scannerIPCmd.getCmdText());
				WifiCommand scannerSubnetMaskCmd = new WifiCommand(WifiCommand.wifi_command_type.ScannerSubnetMaskCmd, this.m_WifiSetting.scannerSubnetMask);
				m_arrayList.add(scannerSubnetMaskCmd.getCmdText());
				WifiCommand scannerDefaultGatewayCmd = new WifiCommand(WifiCommand.wifi_command_type.ScannerDefGatewayCmd, this.m_WifiSetting.scannerDefaultGateway);
				m_arrayList.add(scannerDefaultGatewayCmd.getCmdText());
			}
			
			//if wifi is enabled but the dns is empty, the default setting need to be sent
			WifiCommand dnsCmd = new WifiCommand(WifiCommand.wifi_command_type.DNSCmd, this.m_WifiSetting.dnsIPAddress);
			// The DNS command is always added, even when the address is empty.
			m_arrayList.add(dnsCmd.getCmdText());
			
			//host IP is mandatory
			WifiCommand hostIPCmd = new WifiCommand(WifiCommand.wifi_command_type.HostIPCmd, this.m_WifiSetting.hostIPAddress);
			m_arrayList.add(hostIPCmd.getCmdText());
			
			//ssid
			WifiCommand ssidCmd = new WifiCommand(WifiCommand.wifi_command_type.SSIDCmd, this.m_WifiSetting.ssid);
			m_arrayList.add(ssidCmd.getCmdText());
			
			WifiCommand encryKeyCmd = new WifiCommand(WifiCommand.wifi_command_type.EncryptKeyCmd, this.m_WifiSetting.password);
			m_arrayList.add(encryKeyCmd.getCmdText());
			
			// Encryption code is 1 for WEP, 2 for WPA_WPA2, and 0 for any other type.
			String encryTpye = "0";
			if (this.m_WifiSetting.encryptType == WifiSetting.WifiEncryptType.WEP)
				encryTpye = "1";
			else if (this.m_WifiSetting.encryptType == WifiSetting.WifiEncryptType.WPA_WPA2)
				encryTpye = "2";
			
			//encryption type
			WifiCommand encryptTpyeCmd = new WifiCommand(WifiCommand.wifi_command_type.EncryptTypeCmd, encryTpye);
			m_arrayList.add(encryptTpyeCmd.getCmdText());
			
			//tcp  port number
			WifiCommand tcpCmd = new WifiCommand(WifiCommand.wifi_command_type.HostTPCPortCmd, this.m_WifiSetting.hostTcpPortNum);
			m_arrayList.add(tcpCmd.getCmdText());
			
			//WiFi DHCP assignment
			WifiCommand dhcpCmd = new WifiCommand(WifiCommand.wifi_command_type.EnableDHCPCmd, this.m_WifiSetting.enableDHCP?"1":"0");
			m_arrayList.add(dhcpCmd.getCmdText());
		}
		
		 return MenuHandler.buildMutipleMenuCommand(m_arrayList.toArray(new String[m_arrayList.size()])).getBytes();   		
	}
}
