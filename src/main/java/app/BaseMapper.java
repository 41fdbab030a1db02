package app;

import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;

/** A mapper over a MapperFactory: its serialization settings, registered modules and enabled read features. */
public class BaseMapper {
    protected final MapperFactory factory;
    protected SerializationSettings serializationSettings;
    private final Set<MapperModule> modules = new LinkedHashSet<>();
    private final EnumSet<ReadFeature> readFeatures = EnumSet.noneOf(ReadFeature.class);

    public BaseMapper(MapperFactory factory, SerializerSetup serializerSetup) {
        this.factory = factory;
        this.serializationSettings = new SerializationSettings(serializerSetup);
    }

    public BaseMapper registerModule(MapperModule module) {
        modules.add(module);
        return this;
    }

    public BaseMapper enable(ReadFeature feature) {
        readFeatures.add(feature);
        return this;
    }
}
