/*
 * Collects per-class object encoders and builds an EncoderSetup from copies of both encoder maps
 * plus the default fallback encoder.
 */
package app;

import java.util.HashMap;
import java.util.Map;

public final class EncoderConfigBuilder implements EncoderConfig {
    public static final int INITIAL_VALUE = 0;
    private static final ObjectEncoder DEFAULT_FALLBACK = FallbackEncoders.DEFAULT;
    private final Map objectEncoders = new HashMap();
    private final Map valueEncoders = new HashMap();
    private final ObjectEncoder fallbackEncoder = DEFAULT_FALLBACK;

    public final EncoderSetup build() {
        // Both maps are copied, so registrations made after build do not change a setup that
        // already exists.
        return new EncoderSetup(new HashMap(this.objectEncoders), new HashMap(this.valueEncoders), this.fallbackEncoder);
    }

    @Override
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        // Drops any value encoder for the same class, so the new object encoder is the only entry
        // for it.
        this.valueEncoders.remove(cls);
        return this;
    }
}
