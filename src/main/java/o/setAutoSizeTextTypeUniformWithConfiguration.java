package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

final class setAutoSizeTextTypeUniformWithConfiguration extends setActionBarUpIndicator.RemoteActionCompatParcelizer {
    setAutoSizeTextTypeUniformWithConfiguration() {
    }

    @Override
    public final setActionBarUpIndicator.onConnectionFailed createClient(Context context, Looper looper, onContentChanged settings, Object obj, toggle.read callbacks, toggle.RemoteActionCompatParcelizer failedListener) {
        loadFromAttributes options = (loadFromAttributes) obj;
        Bundle bundle = onSetBackgroundDrawable.fv_(settings);
        return new onSetBackgroundDrawable(context, looper, true, settings, bundle, callbacks, failedListener);
    }
}
