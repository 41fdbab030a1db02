package o;

/**
 * Declaration order sets ordinal() and compareTo; reordering changes both.
 */
public enum ViewTimeCycleTranslationXset {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE
}
