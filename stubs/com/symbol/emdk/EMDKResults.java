// Stand-in for Zebra EMDK for Android EMDKResults: the status of an EMDK call.
package com.symbol.emdk;

public final class EMDKResults {
    private final String status;

    public EMDKResults(String status) {
        this.status = status;
    }

    public String getStatusString() {
        return status;
    }
}
