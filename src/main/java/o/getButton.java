package o;

import com.google.android.gms.common.api.Status;

public final class getButton {
    public static <ResultT> boolean RemoteActionCompatParcelizer(Status status, ResultT result, setSupportButtonTintMode<ResultT> completion) {
        // A status code of zero or below hands on the result. Any other code is delivered as an
        // error that wraps the status.
        if (status.onTransact <= 0) {
            return completion.asInterface.RemoteActionCompatParcelizer(result);
        }
        setDrawerIndicatorEnabled error = status.onConnected != null ? new getDrawerToggleDelegate(status) : new setDrawerIndicatorEnabled(status);
        return completion.asInterface.RemoteActionCompatParcelizer(error);
    }
}
