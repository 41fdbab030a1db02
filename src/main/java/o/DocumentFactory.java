package o;

/** The shared helper DomSupport keeps, or null when it cannot be made. */
public final class DocumentFactory {
    private static final DocumentFactory INSTANCE = new DocumentFactory();

    public static DocumentFactory getInstance() {
        return INSTANCE;
    }
}
