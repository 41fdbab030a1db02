package evolve;

import o.FailureCallback;
import o.Logger;

public final class Layout3FailureCallback implements FailureCallback {
    @Override
    public void onFailure(Throwable error) {
        Logger.error("Throwable in DisplayAPIBelrivio.displayLayout3OnBelrivioHS50.setLayout.onFailure(): " + error);
    }
}
