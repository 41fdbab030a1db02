package o;

/**
 * Names of the Logger's category bits (logMask); logIntent logs under bit 2.
 */
final class LogCategory {
    static String nameOf(int mask) {
        return mask == 2 ? "INTENT" : "CATEGORY" + mask;
    }
}
