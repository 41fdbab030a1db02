/*
 * Turns on NFC card emulation on Zebra devices by applying one fixed EMDK provisioning profile
 * through ProfileManager with the SET flag, then logging the returned status string. The
 * EMDKManager comes from the constructor, and without one the call only logs an info message.
 */
package app;

import android.util.Log;

import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.ProfileManager;

import o.Logger;

public final class ZebraNfcManager implements NfcConfigurator {
    private EMDKManager emdkManager;
    private String tag = getClass().getSimpleName();

    ZebraNfcManager(EMDKManager emdkManager) {
        this.emdkManager = emdkManager;
    }

    @Override
    public final void enableCardEmulation() {
        String[] profileXml = new String[]{"<?xml version=\"1.0\" encoding=\"UTF-8\"?><wap-provisioningdoc><characteristic type=\"ProfileInfo\"><parm name=\"created_wizard_version\" value=\"7.3.2\"/></characteristic><characteristic type=\"Profile\"><parm name=\"ProfileName\" value=\"com.zebra.nfc.enableCE\"/><parm name=\"ModifiedDate\" value=\"2020-06-09 20:15:37\"/><parm name=\"TargetSystemVersion\" value=\"4.4\"/><characteristic type=\"NfcMgr\" version=\"4.3\"><parm name=\"enableCE\" value=\"1\"/></characteristic></characteristic></wap-provisioningdoc>"};
        try {
            if (this.emdkManager == null) {
                Logger.info("NfcManager.processXml emdk not initialized");
            } else {
                // If getInstance yields null, the resulting NullPointerException is caught below
                // and logged like any other processing failure, so callers never see an exception.
                Log.i(this.tag, ((ProfileManager) this.emdkManager.getInstance(EMDKManager.FEATURE_TYPE.PROFILE)).processProfile("com.zebra.nfc.enableCE", ProfileManager.PROFILE_FLAG.SET, profileXml).getStatusString());
            }
        } catch (Exception e) {
            Log.e(this.tag, e.toString());
        }
    }
}
