/*
 * Returns the exact array reference passed to the constructor on every getFeatures call, without
 * copying it.
 */
package o;

import com.google.android.gms.common.Feature;

public final class FixedFeatureSource implements FeatureSource {
    private Feature[] features;

    public FixedFeatureSource(Feature[] features) {
        this.features = features;
    }

    @Override
    public final Feature[] getFeatures() {
        Feature[] defaults = FeatureSets.DEFAULT;
        return this.features;
    }
}
