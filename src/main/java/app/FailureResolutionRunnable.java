/*
 * Resolves a stored connection failure once its callback has started, taking the first path that
 * applies: launch the result's resolution, hand the error code to the resolver, show an update
 * dialog for code 18, or report the failure.
 */
package app;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

final class FailureResolutionRunnable implements Runnable {
    private final PendingFailure failure;
    final ErrorResolutionCallback callback;

    @Override
    public final void run() {
        // While the started flag is false, run returns and does nothing.
        if (!this.callback.started) {
            return;
        }
        ConnectionResult result = this.failure.getConnectionResult();
        if (result.hasResolution()) {
            // The resolution goes through GoogleApiActivity with request code 1 and the failure's
            // request id.
            this.callback.host.startActivityForResult(GoogleApiActivity.cy_(this.callback.getActivity(), Checks.checkNotNull(result.getResolution()), this.failure.getRequestId(), false), 1);
        } else if (this.callback.errorResolver.co_(this.callback.getActivity(), result.getErrorCode(), null) != null) {
            // Reached only when co_ returns non-null for this error code; request code 2 is passed
            // along with the callback.
            this.callback.errorResolver.cn_(this.callback.getActivity(), this.callback.host, result.getErrorCode(), 2, this.callback);
        } else if (result.getErrorCode() == 18) {
            // error code 18: the service is updating; keep a dialog up until the update finishes
            Dialog dialog = this.callback.errorResolver.ck_(this.callback.getActivity(), this.callback);
            this.callback.errorResolver.RemoteActionCompatParcelizer(this.callback.getActivity().getApplicationContext(), new DismissDialogOnUpdate(this, dialog));
        } else {
            this.callback.handleFailure(result, this.failure.getRequestId());
        }
    }

    FailureResolutionRunnable(ErrorResolutionCallback callback, PendingFailure failure) {
        this.callback = callback;
        this.failure = failure;
    }
}
