/*
 * Immutable pair of a ConnectionResult and an int error code.
 */
package o;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionErrorRecord {
    private final ConnectionResult connectionResult;
    private final int errorCode;

    ConnectionErrorRecord(ConnectionResult connectionResult, int errorCode) {
        // Checking here fails construction on a null result, so getConnectionResult never returns
        // null.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }

    final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    final int getErrorCode() {
        return this.errorCode;
    }
}
