package o;

/**
 * Three modes: all, only non-synthesized, or none.
 */
public enum ParameterNameRenderingMode {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
