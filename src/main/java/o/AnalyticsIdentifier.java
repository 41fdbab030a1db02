/*
 * Names an analytics node whose identifier() joins the string form of
 * Analytics.getInstance().onConnected() with IdentifierKeys.keyFor(name); this constructor always
 * leaves parent null and passes this instance to a new IdentifierListener.
 */
package o;

import android.content.Context;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsIdentifier {
    private final Map<String, AnalyticsIdentifier> children = new HashMap<>();
    public final String name;
    public final IdentifierListener listener;
    public final AnalyticsIdentifier parent;
    public AnalyticsHandler callback;
    public Context context;

    public AnalyticsIdentifier(String str) {
        name = str;
        parent = null;
        listener = new IdentifierListener(this);
    }

    public final String identifier() {
        return Analytics.getInstance().onConnected() + IdentifierKeys.keyFor(name);
    }
}
