package evolve;

import o.FailureCallback;
import o.Logger;

public final class NumpadFailureCallback implements FailureCallback {
    @Override
    public void onFailure(Throwable error) {
        Logger.error("Throwable in DisplayAPIBelrivio.displayNumpad.setLayout.onFailure(): " + error);
    }
}
