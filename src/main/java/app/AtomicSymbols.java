package app;

public final class AtomicSymbols {
    /**
     * Created once during class initialization, so every read returns the same instance.
     */
    public static final Object NO_DECISION = new NamedSymbol("NO_DECISION");

    static {
        // The instance is created but not stored.
        new NamedSymbol("RETRY_ATOMIC");
    }
}
