package evolve;

import o.Logger;
import o.SuccessCallback;

public final class Layout1SuccessCallback implements SuccessCallback {
    @Override
    public void onSuccess(Object layout) {
        Logger.debug("BelrivioLayout in DisplayAPIBelrivio.displayLayout1OnBelrivioHS50.setLayout.onSuccess(): " + layout);
    }
}
