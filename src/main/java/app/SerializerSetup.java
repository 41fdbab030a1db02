package app;

/** The serializers' setup, with the lookup of root element names. */
public class SerializerSetup {
    public final NameLookup nameLookup;

    public SerializerSetup(NameLookup nameLookup) {
        this.nameLookup = nameLookup;
    }
}
