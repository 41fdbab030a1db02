package evolve;

import o.FailureCallback;
import o.Logger;

public final class Layout1FailureCallback implements FailureCallback {
    @Override
    public void onFailure(Throwable error) {
        Logger.error("Throwable in DisplayAPIBelrivio.displayLayout1OnBelrivioHS50.setLayout.onFailure(): " + error);
    }
}
