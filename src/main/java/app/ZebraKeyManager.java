/*
 * Remaps and restores hardware keys on Zebra devices by sending EMDK profile XML through
 * ProfileManager. mapKey and resetKey each fill a fixed provisioning template with a profile name
 * and the XML-escaped key values, then pass it to processProfile. processProfile applies it with
 * the SET flag and logs the status. Both return early with a warning when no EMDKManager was
 * supplied. Failures are logged rather than thrown, so callers get no result.
 */
package app;

import android.util.Log;

import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.ProfileManager;

import o.Logger;

public final class ZebraKeyManager implements KeyMapper {
    private static final String TAG = "KeyManager";
    /**
     * Set once by the constructor, so a null here disables both key operations for the object's
     * lifetime.
     */
    private final EMDKManager emdkManager;

    ZebraKeyManager(EMDKManager emdkManager) {
        this.emdkManager = emdkManager;
    }

    @Override
    public final void mapKey(String keyIdentifier, String keyCode) {
        String tag = TAG;
        if (this.emdkManager == null) {
            Logger.warn(tag + ".mapKey emdk not initialized");
            return;
        }
        // String.format fills the %s slots in order: profile name, key identifier, key code, and
        // the same name is passed again as the profile to process. A % inside a key value is an
        // argument, not format text, so it is copied literally.
        processProfile(new String[]{String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?><!--This is an auto generated document. Changes to this document may cause incorrect behavior.--><wap-provisioningdoc>\n  <characteristic type=\"ProfileInfo\">\n    <parm name=\"created_wizard_version\" value=\"11.0.2\"/>\n  </characteristic>\n  <characteristic type=\"Profile\">\n    <parm name=\"ProfileName\" value=\"%s\"/>\n    <parm name=\"ModifiedDate\" value=\"2024-01-05 09:47:31\"/>\n    <parm name=\"TargetSystemVersion\" value=\"4.4\"/>\n    <characteristic type=\"KeyMappingMgr\" version=\"4.4\">\n      <parm name=\"Action\" value=\"1\"/>\n      <characteristic type=\"KeyMapping\">\n        <parm name=\"KeyIdentifier\" value=\"%s\"/>\n        <characteristic type=\"BaseTable\">\n          <parm name=\"BaseBehavior\" value=\"2\"/>\n          <parm name=\"BaseKeyCode\" value=\"%s\"/>\n        </characteristic>\n      </characteristic>\n    </characteristic>\n  </characteristic>\n</wap-provisioningdoc>", new Object[]{"evolve.zebra.modifykey", escapeXml(keyIdentifier), escapeXml(keyCode)})}, "evolve.zebra.modifykey");
    }

    @Override
    public final void resetKey(String keyIdentifier) {
        String tag = TAG;
        if (this.emdkManager == null) {
            Logger.warn(tag + ".mapKey emdk not initialized");
            return;
        }
        // Same flow as mapKey with its own profile name. Only the key identifier is filled in, and
        // the base table carries no key code.
        processProfile(new String[]{String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?><wap-provisioningdoc>\n  <characteristic type=\"ProfileInfo\">\n    <parm name=\"created_wizard_version\" value=\"11.0.2\"/>\n  </characteristic>\n  <characteristic type=\"Profile\">\n    <parm name=\"ProfileName\" value=\"%s\"/>\n    <parm name=\"ModifiedDate\" value=\"2024-01-05 10:18:58\"/>\n    <parm name=\"TargetSystemVersion\" value=\"4.4\"/>\n    <characteristic type=\"KeyMappingMgr\" version=\"4.4\">\n      <parm name=\"emdk_name\" value=\"SetKey\"/>\n      <parm name=\"Action\" value=\"1\"/>\n      <characteristic type=\"KeyMapping\">\n        <parm name=\"KeyIdentifier\" value=\"%s\"/>\n        <characteristic type=\"BaseTable\">\n          <parm name=\"BaseBehavior\" value=\"7\"/>\n        </characteristic>\n      </characteristic>\n    </characteristic>\n  </characteristic>\n</wap-provisioningdoc>", new Object[]{"evolve.zebra.resetkey", escapeXml(keyIdentifier)})}, "evolve.zebra.resetkey");
    }

    // escapes values inserted into the provisioning XML
    private static String escapeXml(String value) {
        // A null passes through, and String.format then writes the text null. For example, a"<b
        // becomes a&quot;&lt;b, which keeps the value inside its attribute quotes.
        if (value == null) {
            return null;
        }
        // "&" must be replaced first. Otherwise the entities added by the later replacements would
        // be escaped again, so "<" would become "&amp;lt;" instead of "&lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    private void processProfile(String[] profileXml, String profileName) {
        try {
            // A null ProfileManager is checked below, while any exception, including a failed
            // cast, lands in the catch and is only logged.
            ProfileManager profileManager = (ProfileManager) this.emdkManager.getInstance(EMDKManager.FEATURE_TYPE.PROFILE);
            if (profileManager != null) {
                Log.i(TAG, profileManager.processProfile(profileName, ProfileManager.PROFILE_FLAG.SET, profileXml).getStatusString());
            } else {
                Log.e(TAG, "ProfileManager is null");
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
