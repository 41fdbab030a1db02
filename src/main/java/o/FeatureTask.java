/*
 * API task that declares which features it requires and whether it resolves itself.
 */
package o;

import com.google.android.gms.common.Feature;

public abstract class FeatureTask extends ApiTask {
    public FeatureTask(int i) {
        super(i);
    }

    public abstract boolean shouldAutoResolve(ApiClientHolder clientHolder);

    public abstract Feature[] getRequiredFeatures(ApiClientHolder clientHolder);
}
