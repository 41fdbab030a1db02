// Stand-in for Zebra EMDK for Android ProfileManager: applies an XML profile; without an EMDK service nothing is applied.
package com.symbol.emdk;

public final class ProfileManager {
    public enum PROFILE_FLAG { SET }

    public EMDKResults processProfile(String profileName, PROFILE_FLAG flag, String[] extraData) {
        return new EMDKResults("FAILURE");
    }
}
