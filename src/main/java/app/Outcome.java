package app;

/** Base of the outcomes a call reports: EmptyOutcome (none) or TextOutcome (a text). */
public abstract class Outcome {
    Outcome(byte marker) {
    }
}
