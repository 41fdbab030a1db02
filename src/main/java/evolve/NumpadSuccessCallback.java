package evolve;

import o.Logger;
import o.SuccessCallback;

public final class NumpadSuccessCallback implements SuccessCallback {
    @Override
    public void onSuccess(Object layout) {
        Logger.debug("BelrivioLayout in DisplayAPIBelrivio.displayNumpad.setLayout.onSuccess(): " + layout);
    }
}
