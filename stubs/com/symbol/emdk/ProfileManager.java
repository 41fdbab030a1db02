// Stand-in for Zebra EMDK for Android ProfileManager: applies an XML profile. This host has no device settings to change, so it
// checks the profile: SUCCESS when the XML is a provisioning document whose Profile characteristic names the profile passed.
package com.symbol.emdk;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

public final class ProfileManager {
    public enum PROFILE_FLAG { SET }

    public EMDKResults processProfile(String profileName, PROFILE_FLAG flag, String[] extraData) {
        try {
            Element doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(extraData[0]))).getDocumentElement();
            NodeList parms = doc.getElementsByTagName("parm");
            for (int i = 0; doc.getTagName().equals("wap-provisioningdoc") && i < parms.getLength(); i++) {
                Element parm = (Element) parms.item(i);
                if (parm.getAttribute("name").equals("ProfileName") && parm.getAttribute("value").equals(profileName)
                        && ((Element) parm.getParentNode()).getAttribute("type").equals("Profile")) {
                    return new EMDKResults("SUCCESS");
                }
            }
        } catch (Exception e) {
            return new EMDKResults("FAILURE: " + e);
        }
        return new EMDKResults("FAILURE");
    }
}
