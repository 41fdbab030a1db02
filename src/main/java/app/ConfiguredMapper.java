/*
 * A BaseMapper configured in its constructor. The public constructor chains to a new MapperFactory
 * and the shared default module. It registers that module, swaps in the shared default output
 * style and enables ACCEPT_EMPTY_STRING_AS_NULL_OBJECT.
 */
package app;

public class ConfiguredMapper extends BaseMapper {
    /**
     * Static, so every mapper built through the public constructor registers this same module
     * object.
     */
    private static MapperModule defaultModule = new MapperModule();
    private static OutputStyle defaultStyle = new OutputStyle();
    private MapperModule module;

    public ConfiguredMapper() {
        this(new MapperFactory());
    }

    private ConfiguredMapper(MapperFactory mapperFactory) {
        this(mapperFactory, defaultModule);
    }

    private ConfiguredMapper(MapperFactory mapperFactory, MapperModule mapperModule) {
        super(mapperFactory, new SerializerSetup(new NameLookup()));
        this.module = mapperModule;
        if (mapperModule != null) {
            registerModule(mapperModule);
        }
        // Apply the default output style unless it is already set
        SerializationSettings settings = this.serializationSettings;
        OutputStyle outputStyle = defaultStyle;
        // Compared by reference, so new settings are made only when the current style is not this
        // exact default object.
        this.serializationSettings = settings.style != outputStyle ? new SerializationSettings(settings, outputStyle) : settings;
        enable(ReadFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
    }

    protected final void setElementName(String str) {
        this.factory.elementName = str;
    }
}
