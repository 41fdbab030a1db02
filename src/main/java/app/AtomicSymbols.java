package app;
import kotlinx.coroutines.internal.Symbol;

public final class AtomicSymbols {
    /**
     * Created once during class initialization, so every read returns the same instance.
     */
    public static final Object NO_DECISION = new Symbol("NO_DECISION");

    static {
        // The instance is created but not stored.
        new Symbol("RETRY_ATOMIC");
    }
}
