package app;

/** The scanner module in use, and the fallback one that is always initialized. */
public final class ScannerModules {
    public static ScannerModule active;
    public static ScannerModule fallback;
}
