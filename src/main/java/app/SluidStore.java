package app;

/**
 * Holds the SLUID last set through the control API (TARGET=SET_SLUID).
 */
public final class SluidStore {
    public static String sluid;
}
