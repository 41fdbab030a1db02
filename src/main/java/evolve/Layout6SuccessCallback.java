package evolve;

import o.Logger;
import o.SuccessCallback;

public final class Layout6SuccessCallback implements SuccessCallback {
    @Override
    public void onSuccess(Object layout) {
        Logger.debug("BelrivioLayout in DisplayAPIBelrivio.displayLayout6OnBelrivioHS50.setLayout.onSuccess(): " + layout);
    }
}
