/*
 * A single shared Outcome with no payload; the private constructor keeps INSTANCE unique.
 */
package app;

public final class EmptyOutcome extends Outcome {
    public static final EmptyOutcome INSTANCE = new EmptyOutcome();

    private EmptyOutcome() {
        super((byte) 0);
    }
}
