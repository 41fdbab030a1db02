package app;

/**
 * getInstance returns the shared instance built at class load. The public constructor builds a
 * separate one with its own storage.
 */
public final class DefaultBuiltInTypes extends BuiltInTypes {
    private static final DefaultBuiltInTypes INSTANCE;

    static {
        new DefaultBuiltInTypes.Companion((byte) 0);
        INSTANCE = new DefaultBuiltInTypes((byte) 0);
    }

    private DefaultBuiltInTypes(boolean loadBuiltIns) {
        super(new LockingStorage("DefaultBuiltIns"));
        createModule(false);
    }

    private DefaultBuiltInTypes(byte b) {
        this(true);
    }

    public static final DefaultBuiltInTypes getInstance() {
        return INSTANCE;
    }

    public DefaultBuiltInTypes() {
        this((byte) 0);
    }

    public static final class Companion {
        public Companion(byte b) {
            this();
        }

        private Companion() {
        }
    }
}
