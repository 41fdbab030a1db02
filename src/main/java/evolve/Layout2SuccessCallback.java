package evolve;

import o.Logger;
import o.SuccessCallback;

public final class Layout2SuccessCallback implements SuccessCallback {
    @Override
    public void onSuccess(Object layout) {
        Logger.debug("BelrivioLayout in DisplayAPIBelrivio.displayLayout2OnBelrivioHS50.setLayout.onSuccess(): " + layout);
    }
}
