package evolve;

/**
 * Input sources of the HS 50 display.
 */
public final class BelrivioInput {
    /**
     * Button takes only the hardware buttons; ButtonAndTouch also takes touches on the screen.
     */
    public enum Mode {
        Button,
        ButtonAndTouch
    }
}
