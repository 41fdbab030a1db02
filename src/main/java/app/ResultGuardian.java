package app;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Holds a pending result so work tied to it runs when this object is finalized.
 */
public final class ResultGuardian {
    final BasePendingResult pendingResult;

    // Hands the pending result's value back to BasePendingResult once this object is finalized.
    @Override
    protected final void finalize() throws Throwable {
        BasePendingResult.asInterface(BasePendingResult.RemoteActionCompatParcelizer(this.pendingResult));
        // The superclass finalization runs only after the result is handed back.
        super.finalize();
    }

    public ResultGuardian(BasePendingResult basePendingResult, ResultGuardianToken token) {
        this.pendingResult = basePendingResult;
    }
}
