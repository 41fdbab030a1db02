package o;

/**
 * Declaration order sets ordinal() and compareTo; reordering changes both.
 */
public enum AbiStability {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE
}
