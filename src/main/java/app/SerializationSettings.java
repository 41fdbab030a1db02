package app;

/** Settings a mapper writes with: its serializer setup and output style. */
public final class SerializationSettings {
    public final SerializerSetup serializerSetup;
    public final OutputStyle style;

    public SerializationSettings(SerializerSetup serializerSetup) {
        this.serializerSetup = serializerSetup;
        this.style = null;
    }

    public SerializationSettings(SerializationSettings base, OutputStyle style) {
        this.serializerSetup = base.serializerSetup;
        this.style = style;
    }
}
