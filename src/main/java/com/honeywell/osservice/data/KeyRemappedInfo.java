package com.honeywell.osservice.data;

/**
 * A key remap: the original key and either the key it now sends or the activity it now starts.
 */
public class KeyRemappedInfo {
    private final KeyInfo orgKeyInfo;
    private final KeyInfo newKeyInfo;
    private final String activityName;

    public KeyRemappedInfo(KeyInfo orgKeyInfo, KeyInfo newKeyInfo) {
        this.orgKeyInfo = orgKeyInfo;
        this.newKeyInfo = newKeyInfo;
        this.activityName = null;
    }

    public KeyRemappedInfo(KeyInfo orgKeyInfo, String activityName) {
        this.orgKeyInfo = orgKeyInfo;
        this.newKeyInfo = null;
        this.activityName = activityName;
    }

    public KeyInfo getOrgKeyInfo() {
        return orgKeyInfo;
    }

    public KeyInfo getNewKeyInfo() {
        return newKeyInfo;
    }

    public String getActivityName() {
        return activityName;
    }
}
