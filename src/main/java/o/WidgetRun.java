package o;

/**
 * Three modes: all, only non-synthesized, or none.
 */
public enum WidgetRun {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
