/*
 * Parses a scanner's information reply into static fields shared by every instance. insertInfo
 * decodes the reply bytes to text and has MenuHandler parse it against "P_INFO". Only when
 * MenuResponse.mEmr equals 6 afterwards does it split the response into key/value pairs and copy
 * the values into the fields; otherwise it logs a warning and leaves the fields as they were.
 * setBTName sets the Bluetooth name on its own.
 */
package com.honeywell.scanner.sdk.common;

import android.util.Log;

import com.honeywell.scanner.sdk.dataparser.MenuData;
import com.honeywell.scanner.sdk.dataparser.MenuHandler;
import com.honeywell.scanner.sdk.dataparser.MenuResponse;

import java.util.HashMap;

final public class DeviceInfo {

    // Name
    public static String            mStrName;
    // description
    public static String            mStrDesc;
    // Bluetooth name
    public static String            mStrBTName;
    // serial number
    public static String            mStrSerialNum;
    // firmware version
    public static String            mStrAppVersion;
    // firmware date
    public static String            mStrAppDate;
    // firmware time
    public static String            mStrAppTime;
    // Boot loader version
    public static String            mStrBootVersion;
    // BSP Version
    public static String            mStrBSPVersion;
    
    private String TAG = DeviceInfo.class.getSimpleName();
    
    public final void insertInfo(final MenuData data) {
        
        MenuHandler mhHelper = new MenuHandler();
        
        // The bytes are decoded with the platform default charset. The status checked next is read
        // from a static field of MenuResponse, not from the returned object.
        MenuResponse response = mhHelper.parseResponse(new String(data.getByteData()),
                "P_INFO", true);
        
        if (MenuResponse.mEmr == 6) {
            HashMap<String, String> mapValues = parseScannerInfo(response.mStrResponse);
            
            // Name and description prefer the app- keys and fall back to the boot- keys. Serial,
            // versions and time stay null when their key is missing; only the date is replaced by
            // an empty string.
            mStrName = mapValues.get("app-p_name");
            if (mStrName == null) {
                mStrName = mapValues.get("boot-p_name");
            }
            
            mStrDesc = mapValues.get("app-m_name");
            if (mStrDesc == null) {
                mStrDesc = mapValues.get("boot-m_name");
            }
            
            mStrSerialNum = mapValues.get("hw-sn");
            
            mStrAppVersion = mapValues.get("app-sw-rev");
            
            mStrAppDate = mapValues.get("app-date");
            if (mStrAppDate == null) {
                mStrAppDate = "";
            }
            
            mStrAppTime = mapValues.get("app-time");
            mStrBootVersion = mapValues.get("boot-sw-rev");   
            mStrBSPVersion = mapValues.get("bsp-revision");
        } else {
            Log.w(TAG, "Get scanner info fail " + (int) MenuResponse.mEmr);
        }
    }
    
    protected final void setBTName(String name) {
        mStrBTName = name;
    }
    
    private HashMap<String, String> parseScannerInfo(String response) {
        
        String sCRLF = new String(new byte[] {0x0d, 0x0a});
       
        HashMap<String, String> infoVector = new HashMap<String, String>();
        
        // Lines are split on CRLF and then on ": ", so "hw-sn: 123" gives key hw-sn and value 123.
        // A line without ": " becomes a key with an empty value, a line with a second ": " is
        // logged and dropped, and a repeated key keeps the later value.
        String[] info = response.split(sCRLF);
        // parse the data into information values
        if (info.length > 0) {
            for (int i = 0; i < info.length; i++) {
                String[] infoPair = info[i].split(": ");
                if (infoPair.length > 0 && infoPair.length <= 2) {
                    String infoValue = "";
                    if (infoPair.length == 2)
                        infoValue = infoPair[1];
                    
                        infoVector.put(infoPair[0], infoValue);
                }
                else {
                    Log.e(TAG, "fill scanner info fail " + info[i]);
                }
            }
        }
        return infoVector;
    }

}
