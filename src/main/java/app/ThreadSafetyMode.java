package app;

/** How a Deferred value is guarded when several threads read it first (Kotlin's LazyThreadSafetyMode). */
public enum ThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
